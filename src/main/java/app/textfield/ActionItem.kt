package app.textfield

/**
 * An action entry of a content list (ChargingScreens2.ContentItemView draws it as a row followed by a divider):
 * its [label], an optional [icon], and what a tap does ([onClick], taken only while [enabled]).
 */
class ActionItem(
    override val label: String?,
    val onClick: () -> Unit,
    override val icon: (() -> Unit)? = null,
    val enabled: Boolean = true,
) : Item
