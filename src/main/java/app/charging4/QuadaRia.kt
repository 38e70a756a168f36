package app.charging4

data class QuadaRia(
    val isButtonVisible: Boolean,
    val name: String,
    val carReadyAt: String?,
    val targetSoc: String?
) {
    // Hash and text form list the name first and the button flag last
    override fun hashCode(): Int {
        // The hash starts from name and adds the button flag last, with 0 for a missing date or
        // target.
        var result = name.hashCode()
        result = result * 31 + (carReadyAt?.hashCode() ?: 0)
        result = result * 31 + (targetSoc?.hashCode() ?: 0)
        return result * 31 + isButtonVisible.hashCode()
    }

    /**
     * The text form also lists the button flag last, matching the hash order.
     */
    override fun toString(): String =
        "QuadaRia(name=$name, carReadyAt=$carReadyAt, targetSoc=$targetSoc, isButtonVisible=$isButtonVisible)"
}
