/*
 * An event holding a phone number. Equality and hashing compare the raw string, so differently
 * formatted versions of one number are different targets.
 */
package app.events3

class PhoneTarget(
    val phoneNumber: String,
) : Event() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneTarget) return false

        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        return phoneNumber.hashCode()
    }

    override fun toString(): String {
        return "Phone(phoneNumber=$phoneNumber)"
    }
}
