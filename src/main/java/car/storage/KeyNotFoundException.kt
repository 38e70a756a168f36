package car.storage

/** No value is stored under [key] in the secure storage. */
class KeyNotFoundException(val key: String) : Exception("No value stored for $key")
