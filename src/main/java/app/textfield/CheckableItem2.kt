/*
 * Describes a list item carrying a checked state and change callback.
 */
package app.textfield

class CheckableItem2(
    val onCheckedChange: Function1<Boolean, Unit>,
    val checked: Boolean
) : Item {
    override val label: String? = null

    override val icon: Function0<Unit>? get() = null
}
