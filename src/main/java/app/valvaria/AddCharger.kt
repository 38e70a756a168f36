/*
 * Row placed after the stops in the route editor, with fixed id -2 and titled by its name.
 */
package app.valvaria

data class AddCharger(val name: String) : Item(-2, false) {
    override fun getTitle(): String = name
}
