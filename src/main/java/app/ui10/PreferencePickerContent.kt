package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.prefs.PreferenceState
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import androidx.compose.ui.graphics.Color
import app.theme2.LocalTypography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The picker sheet's body: its title, then one row a preference; a tap hands the preference to
 * [onPreferenceSelected] on [coroutineScope].
 */
@Composable
fun <T> PreferencePickerContent(
    title: String,
    tag: String,
    preferences: List<T>,
    coroutineScope: CoroutineScope,
    onPreferenceSelected: (T) -> Unit,
) {
    val dimensions = LocalDimensions.current
    Column(Modifier.fillMaxWidth().padding(bottom = dimensions.large).testTag(tag)) {
        StyledText(text = title, modifier = Modifier.padding(dimensions.medium), style = LocalTypography.current.titleLarge)
        preferences.forEachIndexed { index, preference ->
            // The settings pickers list PreferenceStates: their label shows, the selected one in
            // the primary colour, tagged with their own test tag.
            val state = preference as? PreferenceState
            StyledText(
                text = state?.label ?: preference.toString(),
                color = if (state?.selected == true) LocalSemanticColors.current.primary else Color.Unspecified,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { coroutineScope.launch { onPreferenceSelected(preference) } }
                    .padding(horizontal = dimensions.medium, vertical = dimensions.small)
                    .testTag(state?.testTag ?: (tag + "_" + index)),
                style = LocalTypography.current.bodyLarge,
            )
        }
    }
}
