package app.battery

/**
 * Whether the multi-FAB menu is folded ([Collapsed]) or shows its items ([Expanded]); its hosts
 * keep it in a MutableState that a picked item folds again (ExpandToggleAction).
 */
enum class Alert {
    Collapsed,
    Expanded,
}
