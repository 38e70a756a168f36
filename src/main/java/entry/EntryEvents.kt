package entry

/** The entry's text changed. */
data class EntryTextChanged(val text: String)

/** The entry was switched on or off. */
data class EntryToggled(val checked: Boolean)
