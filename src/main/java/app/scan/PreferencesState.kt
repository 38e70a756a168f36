package app.scan

import app.prefs.PreferenceState
import app.state5.Listener

data class PreferencesState(
    val title: String = "",
    val preferences: List<PreferenceState> = emptyList(),
    val showPicker: Boolean = false
) : Listener {
    /**
     * Label of the first selected preference; empty when none is selected or the list is empty.
     */
    val selectedValue: String = preferences.firstOrNull { it.selected }?.label ?: ""

    // Printed under the short name "State".
    override fun toString(): String =
        "State(title=$title, preferences=$preferences, showPicker=$showPicker)"
}
