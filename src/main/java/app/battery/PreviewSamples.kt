/*
 * Defines nine composable lambdas, SLOT_0 to SLOT_8, stored as top-level values. @JvmField exposes
 * them as static fields on the JVM class PreviewSamples. Each lambda reads dimensions, typography
 * or semantic colors from composition locals when it is composed, so the result follows whichever
 * providers enclose the call site. SLOT_1, SLOT_2, SLOT_3 and SLOT_7 emit nothing.
 */
@file:JvmName("PreviewSamples")

package app.battery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Backspace
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import components.CirclePulseIndicator
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.R

/**
 * Builds a full-width, horizontally centered column with a title-style line above a body-style
 * line.
 */
@JvmField
val SLOT_0: @Composable () -> Unit = {
    val dimensions = LocalDimensions.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(dimensions.padding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text is capped at one line and ends in an ellipsis when it is too long for the
        // width.
        StyledText(
            text = stringResource(R.string.SksOnboardingTitle),
            modifier = Modifier.fillMaxWidth(),
            style = LocalTypography.current.titleLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
        StyledText(
            text = stringResource(R.string.SksOnboardingTitle),
            modifier = Modifier.fillMaxWidth(),
            style = LocalTypography.current.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Empty lambda that emits no UI.
 */
@JvmField
val SLOT_1: @Composable () -> Unit = {
}

@JvmField
val SLOT_2: @Composable () -> Unit = {
}

@JvmField
val SLOT_3: @Composable () -> Unit = {
}

/**
 * Emits an icon and an empty box as sibling nodes with no wrapping layout, so the caller's layout
 * decides how they are arranged. The box has no children, so it only takes up space: 64.dp plus
 * the medium padding on each side.
 */
@JvmField
val SLOT_4: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Check,
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = LocalSemanticColors.current.onSurface,
    )
    Box(
        modifier = Modifier
            .padding(LocalDimensions.current.medium)
            .size(64.dp),
    )
}

/**
 * Shows the literal text "0" in the label style.
 */
@JvmField
val SLOT_5: @Composable () -> Unit = {
    StyledText(
        text = "0",
        style = LocalTypography.current.labelMedium,
    )
}

/**
 * The auto-mirrored backspace icon is flipped in right-to-left layouts. A null contentDescription
 * marks it as decorative for accessibility services.
 */
@JvmField
val SLOT_6: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Outlined.Backspace,
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = LocalSemanticColors.current.onSurface,
    )
}

@JvmField
val SLOT_7: @Composable () -> Unit = {
}

/**
 * Centers the pulse indicator inside a box inset by the standard padding.
 */
@JvmField
val SLOT_8: @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(LocalDimensions.current.padding),
        contentAlignment = Alignment.Center,
    ) {
        CirclePulseIndicator()
    }
}
