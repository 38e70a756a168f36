/*
 * Row placed after the stops in the route editor, with fixed id -1 and titled by its name.
 */
package app.valvaria

data class AddStop(val name: String) : Item(-1, false) {
    override fun getTitle(): String = name
}
