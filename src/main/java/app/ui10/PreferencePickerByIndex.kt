package app.ui10

import androidx.compose.runtime.Composable
import app.prefs.PreferenceState

/**
 * The preference picker for screens whose view model takes the picked option's position in the
 * list (the theme and units settings): [onItemSelected] gets the index of the tapped preference.
 */
@Composable
@JvmName("PreferencePickerByIndex")
fun PreferencePicker(
    title: String,
    preferences: List<PreferenceState>,
    onItemSelected: (Int) -> Unit,
    onDismissRequest: () -> Unit,
    testableTagPrefix: String?,
) {
    PreferencePicker(
        title,
        preferences,
        { picked: PreferenceState -> onItemSelected(preferences.indexOfFirst { it === picked }) },
        onDismissRequest,
        testableTagPrefix,
    )
}
