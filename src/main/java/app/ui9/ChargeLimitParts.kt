/*
 * Lays out a settings screen's bottom-bar button and a charge-limit control made of a minus
 * button, the current limit and a plus button. Both composables hold no state: the caller passes
 * the loading and enabled flags, the label and icon resources and the click handlers, and
 * recomposes them with new values. While the limit loads, the card disables both buttons and shows
 * a spinner in place of the limit.
 */
package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.screens2.PrimaryButton
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

/**
 * The bottom bar's full-width button of a settings screen: its label is the string resource
 * [text]; while [isLoading] it shows progress and takes no clicks.
 */
@Composable
fun ActionButton(
    isLoading: Boolean,
    isEnabled: Boolean,
    text: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The label is resolved from the resource id at composition, and fillMaxWidth is chained after
    // the caller's modifier, so the button always spans the available width.
    PrimaryButton(
        text = stringResource(text),
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = isEnabled,
        isLoading = isLoading,
    )
}

/**
 * The charge limit between its minus and plus buttons: the limit's icon above the limit text,
 * or a progress indicator while the limit loads.
 */
@Composable
fun ChargeLimitCard(
    isLimitLoading: Boolean,
    limitDecreaseEnabled: Boolean,
    limitIncreaseEnabled: Boolean,
    limitString: String,
    limitIcon: Int,
    onDecreaseClick: () -> Unit,
    onIncreaseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pins the two buttons to the row's edges and keeps the limit column between
    // them.
    Row(
        modifier = modifier.fillMaxWidth().padding(LocalDimensions.current.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Loading overrides the caller's flag: limitDecreaseEnabled = true with isLimitLoading =
        // true still gives a disabled button, so no change can start while a load is pending.
        IconButton(
            onClick = onDecreaseClick,
            enabled = limitDecreaseEnabled && !isLimitLoading,
            modifier = Modifier.testTag("charging_limit_decrease"),
        ) {
            Icon(painter = painterResource(R.drawable.ic_minus), contentDescription = null)
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // While loading, the spinner replaces both the icon and the text, so the
            // "charging_limit_value" tag is absent from the tree.
            if (isLimitLoading) {
                CircularProgressIndicator()
            } else {
                Icon(painter = painterResource(limitIcon), contentDescription = null)
                StyledText(
                    text = limitString,
                    style = LocalTypography.current.headlineMedium,
                    modifier = Modifier.testTag("charging_limit_value"),
                )
            }
        }
        // Same rule as the decrease button: enabled only when limitIncreaseEnabled is true and no
        // load is pending.
        IconButton(
            onClick = onIncreaseClick,
            enabled = limitIncreaseEnabled && !isLimitLoading,
            modifier = Modifier.testTag("charging_limit_increase"),
        ) {
            Icon(painter = painterResource(R.drawable.ic_plus), contentDescription = null)
        }
    }
}
