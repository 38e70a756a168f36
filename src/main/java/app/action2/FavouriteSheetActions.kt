/*
 * Draws a saved favourite's sheet actions as two full-width secondary buttons, edit above remove,
 * in a padded column spaced by the theme's dimensions. Each button only forwards its click to the
 * callback it was given and carries a test tag so UI tests can find it.
 */
package app.action2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.screens2.SecondaryButton
import app.theme2.LocalDimensions

/**
 * The two actions of a saved favourite's sheet: edit ([onPrimaryAction]) and remove
 * ([onSecondaryAction]), one below the other.
 */
@Composable
fun ScreenSlotContent(onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit) {
    // The padding and the gap come from the LocalDimensions composition local, so they follow
    // whatever dimensions the surrounding theme provides.
    val spacing = LocalDimensions.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(spacing.padding),
        verticalArrangement = Arrangement.spacedBy(spacing.small),
    ) {
        SecondaryButton(
            text = stringResource(R.string.favourites_sheet_edit),
            onClick = onPrimaryAction,
            modifier = Modifier.fillMaxWidth().testTag("favourite_sheet_edit"),
        )
        SecondaryButton(
            text = stringResource(R.string.favourites_sheet_remove),
            onClick = onSecondaryAction,
            modifier = Modifier.fillMaxWidth().testTag("favourite_sheet_remove"),
        )
    }
}
