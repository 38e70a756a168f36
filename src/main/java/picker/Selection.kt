package picker

/** A duration being picked: whole [hours] and [minutes] (one of the picker's minute steps). */
data class Selection(val hours: Int, val minutes: Int) {
    /** The picked duration in minutes. */
    val totalMinutes: Int get() = hours * 60 + minutes
}
