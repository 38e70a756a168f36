package app.textfield

/**
 * Text-only item; icon and label are always null.
 */
class TextItem(
    val text: String,
    val changedBits: Int
) : Item {
    override val icon: Function0<Unit>? = null

    override val label: String? = null

    /** The text's own style; none is given here, so the list uses the theme's (ChargingScreens2.ContentItemView). */
    val style: androidx.compose.ui.text.TextStyle? = null
}
