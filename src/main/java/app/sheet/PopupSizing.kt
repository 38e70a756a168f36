package app.sheet

/**
 * How the sheet's popup window behaves: the soft input mode of its window (0 picks pan), whether a
 * tap outside the content dismisses it, and whether the content may reach under the status bar.
 */
data class PopupSizing(
    val softInputMode: Int = 0,
    val dismissOnClickOutside: Boolean = true,
    val extendsIntoStatusBar: Boolean = false,
)
