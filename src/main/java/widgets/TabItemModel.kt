package widgets

/**
 * One tab of a tab row: its title, whether it is the selected one, and what a click on it does.
 */
data class TabItemModel(
    val title: String,
    val isSelected: Boolean,
    val onClick: () -> Unit
)
