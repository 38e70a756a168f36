/*
 * Wraps a string id so that two instances are equal and hash alike exactly when their ids match.
 */
package app.vehicle7

class PartnerEntity(
    val id: String,
) {
    override fun toString(): String = "ServicePartnerEntity(id=$id)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerEntity) return false

        // Compares only id, which matches hashCode, so hash sets and maps treat entities with
        // equal ids as one key.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()
}
