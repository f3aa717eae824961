package com.dradatia.lite.base.type

/** The load states of [state.LoadState] under the name the Bible view model imports. */
typealias RequestType = state.LoadState
