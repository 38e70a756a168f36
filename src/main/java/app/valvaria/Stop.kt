package app.valvaria

/**
 * Stops pass their own id and true, unlike the fixed negative ids of the add rows.
 */
data class Stop(override val id: Int, val name: String) : Item(id, true) {
    override val title: String get() = name
}
