/*
 * Builds the settings sections, each a full-size, vertically scrolling Column padded from
 * SurfaceStyle spacing. Three of the sections start with a GradientBox card that takes its content
 * from FloatStateSetterHolder, then list title and description pairs through LabeledText. All
 * spacing, colors and text styles are read from the current theme values, so the sections follow
 * whatever theme is in effect.
 */
package app.batterycharging

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import gradient.GradientPosition
import gradient.drawVerticalGradient
import app.R

@Composable
internal fun GuideSection() {
    // This section has no card, so its only pair keeps LabeledText's default top padding of zero.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                vertical = SurfaceStyle.style.current.large,
                horizontal = SurfaceStyle.style.current.mediumLarge
            )
    ) {
        LabeledText(stringResource(R.string.BatteryChargingDuration), stringResource(R.string.BatteryChargingDurationDesc))
    }
}

@Composable
internal fun IconSection() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                vertical = SurfaceStyle.style.current.large,
                horizontal = SurfaceStyle.style.current.mediumLarge
            )
    ) {
        // The box keeps a scroll state, but user scrolling is disabled.
        GradientBox(
            Modifier.verticalScroll(rememberScrollState(), enabled = false),
            FloatStateSetterHolder.iconContent
        )
        // The mediumLarge top padding separates the title from the card above it.
        LabeledText(stringResource(R.string.HowChargedItYourPhone), stringResource(R.string.HowChargedItYourPhoneDesc), SurfaceStyle.style.current.mediumLarge)
    }
}

@Composable
internal fun EmptySection() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                vertical = SurfaceStyle.style.current.large,
                horizontal = SurfaceStyle.style.current.mediumLarge
            )
    ) {
        // No modifier is passed here, so this card has no scroll state, unlike the icon and
        // details cards.
        GradientBox(composable = FloatStateSetterHolder.emptyContent)
        LabeledText(stringResource(R.string.Actions), stringResource(R.string.ActionsDesc), SurfaceStyle.style.current.mediumLarge)
    }
}

@Composable
internal fun DetailsSection() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                vertical = SurfaceStyle.style.current.large,
                horizontal = SurfaceStyle.style.current.mediumLarge
            )
    ) {
        // The box keeps a scroll state, but user scrolling is disabled.
        GradientBox(
            Modifier.verticalScroll(rememberScrollState(), enabled = false),
            FloatStateSetterHolder.detailsContent
        )
        // The first pair sits mediumLarge below the card, and each later pair sits large below the
        // description before it.
        LabeledText(stringResource(R.string.Weeks), stringResource(R.string.WeeksDesc), SurfaceStyle.style.current.mediumLarge)
        LabeledText(stringResource(R.string.Mouths), stringResource(R.string.MouthsDesc), SurfaceStyle.style.current.large)
        LabeledText(stringResource(R.string.WeeklyMouthly), stringResource(R.string.WeeklyMouthlyDesc), SurfaceStyle.style.current.large)
    }
}

/**
 * Emits two Text calls directly into the caller's scope without a container of its own, so inside
 * a Column the title and description stack vertically.
 */
@Composable
internal fun LabeledText(title: String, description: String, topPadding: Dp = 0.dp) {
    Text(
        text = title,
        modifier = Modifier.padding(top = topPadding),
        style = TypographyDefaults.style.current.displayMedium
    )
    Text(
        text = description,
        modifier = Modifier.padding(top = SurfaceStyle.style.current.small),
        style = TypographyDefaults.style.current.bodyMedium
    )
}

/**
 * Fixed card height; the bottom 60dp of the 200dp card is the area given to the fade.
 */
internal val CardHeight = 200.dp
internal val GradientHeight = 60.dp

// Card whose bottom edge fades from transparent into its background color.
@Composable
internal fun GradientBox(
    modifier: Modifier = Modifier,
    composable: @Composable ColumnScope.() -> Unit
) {
    // Clip comes before background, so the fill takes the rounded shape; the integer argument to
    // RoundedCornerShape is a percentage of the size. The caller's modifier follows the
    // background, so a verticalScroll passed in acts inside the filled, clipped card. The
    // horizontal padding comes last and only insets the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(CardHeight)
            .clip(RoundedCornerShape(4))
            .background(SemanticColorDefaults.style.current.surfaceVariant)
            .then(modifier)
            .drawVerticalGradient(
                Color.Transparent,
                SemanticColorDefaults.style.current.surfaceVariant,
                GradientPosition.Bottom,
                GradientHeight
            )
            .padding(horizontal = SurfaceStyle.style.current.medium)
    ) {
        // The content runs in ColumnScope, so its children stack vertically within the fixed card
        // height, and whatever extends past 200dp is cut off by the clip.
        composable()
    }
}
