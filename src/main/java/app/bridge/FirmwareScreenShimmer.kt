/*
 * Stacks three rounded placeholder bars, each medium height, with a medium gap after every one,
 * inside a padded column tagged for tests; sizes and color come from the theme's locals.
 */
package app.bridge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors

/**
 * The firmware screen while its state loads: placeholder bars where the version line, the details
 * and the automatic-updates row will show.
 */
@Composable
fun FirmwareScreenShimmer() {
    val dimensions = LocalDimensions.current
    // All bars share this one theme color, so they follow the current palette.
    val placeholder = LocalSemanticColors.current.surfaceVariant
    Column(
        modifier = Modifier
            .padding(dimensions.medium)
            .fillMaxSize()
            .testTag("privorio_firmware_shimmer")
    ) {
        // Each fraction is a share of the padded column's width: 0.6f gives a bar 60% as wide. The
        // list order sets the bars' top-to-bottom order.
        for (fraction in listOf(0.6f, 1f, 0.8f)) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(fraction)
                    .height(dimensions.medium)
                    .background(placeholder, RoundedCornerShape(4.dp))
            )
            // The gap follows every bar, the last included, so the column ends with one spacer
            // below the final bar.
            Spacer(modifier = Modifier.height(dimensions.medium))
        }
    }
}
