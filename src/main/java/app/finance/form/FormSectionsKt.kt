/*
 * Provides Compose pieces for the form: an end-aligned row of two text buttons, a duration picker
 * hosted through hostAndroidView, and a single styled text label. Spacing comes from
 * LocalDimensions, text from string resources read through GuestUserScreens, and typography from
 * LocalTypography.
 */
package app.finance.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.screens2.GuestUserScreens
import app.screens2.StyledText
import app.screens2.TextButton
import overlay.hostAndroidView
import picker.Selection
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import kotlin.time.Duration

val DurationSection: List<Int> = listOf(0, 15, 30, 45)

@Composable
fun FormSection(
    state: Selection,
    onFieldChanged: (Selection) -> Unit,
    onRetry: () -> Unit,
) {
    val dims = LocalDimensions.current
    // The buttons are packed toward the end edge with dims.padding between them. The first calls
    // onRetry, and the second passes the same Selection it was given back to onFieldChanged.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = dims.extraSmall, bottom = dims.margin),
        horizontalArrangement = Arrangement.spacedBy(dims.padding, Alignment.End)
    ) {
        TextButton(
            text = GuestUserScreens.stringResource(2131886780),
            onClick = onRetry
        )
        TextButton(
            text = GuestUserScreens.stringResource(2131888797),
            onClick = { onFieldChanged(state) }
        )
    }
}

@Composable
fun DurationPicker(
    modifier: Modifier = Modifier,
    onDurationSelected: (Int) -> Unit,
    onDismiss: () -> Unit,
    maxStay: Duration?
) = hostAndroidView(
    dismissAction = onDismiss,
    {},
    layoutContent = { DurationPickerContent(modifier, maxStay, onDurationSelected, onDismiss) }
)

@Composable
fun LoadingIndicator() {
    val dims = LocalDimensions.current
    // The label gets start, top and end padding but none at the bottom, and uses the labelMedium
    // style.
    StyledText(
        text = GuestUserScreens.stringResource(2131888798),
        modifier = Modifier
            .padding(
                start = dims.extraSmall,
                top = dims.padding,
                end = dims.extraSmall
            ),
        style = LocalTypography.current.labelMedium
    )
}
