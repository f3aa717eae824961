package com.dradatia.lite.utils.gson

/** The app's JSON helper under the name the home view model imports. */
typealias GsonUtils = json.JsonUtils
