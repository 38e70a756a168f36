package app.charging4

data class QuadaRia2(
    val id: Long,
    val isSaving: Boolean,
    val name: String,
    val chargingLimit: String?
) {
    // Hash follows the field order id, name, chargingLimit, isSaving
    override fun hashCode(): Int {
        // Combined in the order id, name, chargingLimit, isSaving with multiplier 31; a null limit
        // contributes 0.
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + (chargingLimit?.hashCode() ?: 0)
        return result * 31 + isSaving.hashCode()
    }

    override fun toString(): String =
        "QuadaRia(id=$id, name=$name, chargingLimit=$chargingLimit, isSaving=$isSaving)"

    /** The row's key in the profile list: its id. */
    val key: Long get() = id

    /** While the profile is being saved its row takes no clicks (the profile screen's enabled flag). */
    val hasAssignedSessions: Boolean get() = isSaving
}
