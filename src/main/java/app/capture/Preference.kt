/*
 * Holds a key with an optional Long value and compares by both fields, so equal key and value mean
 * equal objects and equal hashes.
 */
package app.capture

class Preference(val key: String, val value: Long?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Preference) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // A null value adds 0, so a null-valued entry hashes to 31 times the key's hash.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Preference(key=$key, value=$value)"
    }
}
