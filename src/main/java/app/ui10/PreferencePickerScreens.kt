/*
 * A generic preference picker shown in a dismissible container, and a mapping from environment to
 * identity host.
 */
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.config.Environment
import app.ui8.DismissibleContainer

@Composable
fun <T> PreferencePicker(
    title: String,
    preferences: List<T>,
    onPreferenceSelected: (T) -> Unit,
    onDismissed: () -> Unit,
    tag: String?,
) {
    // For example, the tag "lang" becomes "lang_preferences_picker", and a null tag gives
    // "preferences_picker".
    val pickerTag = if (tag == null) "preferences_picker" else tag + "_preferences_picker"
    // The scope lasts as long as this composition and is handed to the content, so coroutines the
    // content starts are cancelled when the picker leaves.
    val coroutineScope = rememberCoroutineScope()

    DismissibleContainer(onDismissed, false, false) {
        PreferencePickerContent(title, pickerTag, preferences, coroutineScope, onPreferenceSelected)
    }
}

// The first two environments use the live identity host, the other two the sandbox one
fun Environment.environmentHost(): String = when (ordinal) {
    // The mapping follows declaration order, so reordering the enum constants changes the host,
    // and an ordinal above 3 throws.
    0, 1 -> "login.example"
    2, 3 -> "login-sandbox.example"
    else -> throw NoWhenBranchMatchedException()
}
