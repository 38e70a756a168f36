package app.scan

import app.prefs.PreferenceState
import app.state5.Listener

data class PreferencesState(
    val title: String = "",
    val preferences: List<PreferenceState> = emptyList(),
    val showPicker: Boolean = false
) : Listener {
    /**
     * Java's form of the defaulted constructor, mask first: a bit set in [defaultsMask] (1 title,
     * 2 preferences, 4 showPicker) gives that field its default.
     */
    constructor(defaultsMask: Int, title: String?, preferences: List<PreferenceState>?) : this(
        if (defaultsMask and 1 != 0 || title == null) "" else title,
        if (defaultsMask and 2 != 0 || preferences == null) emptyList() else preferences,
        false,
    )

    /**
     * Label of the first selected preference; empty when none is selected or the list is empty.
     */
    val selectedValue: String = preferences.firstOrNull { it.selected }?.label ?: ""

    // Printed under the short name "State".
    override fun toString(): String =
        "State(title=$title, preferences=$preferences, showPicker=$showPicker)"
}
