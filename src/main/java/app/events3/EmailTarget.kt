/*
 * An event holding an email address. Equality and hashing compare the string exactly, so a
 * difference in letter case makes two targets unequal.
 */
package app.events3

class EmailTarget(
    val email: String,
) : Event() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailTarget) return false

        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        return email.hashCode()
    }

    override fun toString(): String {
        return "Email(email=$email)"
    }
}
