package store

/** The store holder under the name this package's callers import. */
typealias BoxStoreHolder = database.BoxStoreHolder
