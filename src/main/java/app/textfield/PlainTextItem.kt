/*
 * An Item carrying only supporting text, with no icon and no label.
 */
package app.textfield

class PlainTextItem(
    val supportingText: String
) : Item {
    override val icon: (() -> Unit)? = null
    override val label: String? = null
}
