package options

/** One choice of a settings list: its label, its key (the label's resource entry name) and whether it is chosen. */
data class SettingOption(val label: String, val key: String, val isSelected: Boolean)
