/*
 * List row for one edited stop, keyed by its id and titled by its name.
 */
package app.valvaria

data class Stop(val id: Int, val name: String) : Item(id, true) {
    override fun getTitle(): String = name
}
