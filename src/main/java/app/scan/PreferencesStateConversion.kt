package app.scan

/** The same settings state under the type the settings rows take. */
fun PreferencesStateAlt.toPreferencesState(): PreferencesState = PreferencesState(title, preferences, showPicker)
