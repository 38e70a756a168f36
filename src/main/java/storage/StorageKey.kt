package storage

/** The name under which a value is kept in the app's secure storage. */
data class StorageKey(val name: String)
