package com.dradatia.lite.dao

/** The store holder under the name the Bible reader imports. */
typealias BoxStoreProvider = database.BoxStoreHolder
