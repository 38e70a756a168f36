/*
 * Two composables for a garage screen. The first is a card that stacks a car render, a headline, a
 * body text and an action button. The second is a collapsible section with a title row and a
 * rotating indicator. Neither keeps state of its own: the render comes from the given
 * CarRenderState, and the selection and the expanded flag come from the caller, so the caller must
 * recompose with new values to change them. Both read spacing, colors and typography from theme
 * locals.
 */
package garage.zalvitia.ui

import app.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import decoration.triangleCorner
import designsystem.AppTheme
import designsystem.ButtonOutlined
import designsystem.ButtonPrimary
import designsystem.CarRenderImage
import app.screens2.StyledText
import imaging.CarRenderLoader
import imaging.CarRenderState
import theme.LocalColors
import theme.LocalDimensions
import theme.LocalTypography
import app.theme2.accent
import app.theme2.textSecondary
import app.theme2.headline
import app.theme2.body
import app.theme2.content

/**
 * Every value shown comes from parameters or string resources, and the render loader is only used
 * through the reload lambda handed to the image.
 */
@Composable
fun GarageZalviTiaCard(
    renderLoader: CarRenderLoader,
    renderState: CarRenderState,
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
            .triangleCorner(AppTheme.colors.accent)
            .padding(AppTheme.dimensions.medium)
    ) {
        // weight(1f) gives the image all the column height left after the texts, spacers and
        // button, so on a short card the image shrinks first.
        CarRenderImage(
            renderState.value,
            { renderLoader.reload() },
            Modifier.weight(1f).fillMaxSize(),
            false, false, false, 0, false, null, null, false, false, null, 0, false
        )
        Spacer(Modifier.height(AppTheme.dimensions.large))
        StyledText(text = stringResource(R.string.update_available_description),
            modifier = Modifier.testTag("garage_car_configurator_card_title"),
            style = AppTheme.typography.headline
        )
        Spacer(Modifier.height(AppTheme.dimensions.small))
        StyledText(text = stringResource(R.string.increased_reliability),
            modifier = Modifier.testTag("garage_car_configurator_card_body"),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary
        )
        Spacer(Modifier.height(AppTheme.dimensions.medium))
        // Selection only swaps a filled button for an outlined one. Text, icon and onClick are
        // identical, and the test tag differs so UI tests can tell the two states apart.
        if(selected) {
            ButtonPrimary(text = stringResource(R.string.update_available),
                onClick = onClick,
                modifier = Modifier.testTag("garage_car_configurator_card_button_primary"),
                icon = 2131231570
            )
        } else {
            ButtonOutlined(text =stringResource(R.string.update_available),
                onClick = onClick,
                modifier = Modifier.testTag("garage_car_configurator_card_button_outlined"),
                icon = 2131231570
            )

        }

    }
}

@Composable
fun ExpandableSection(
    title: String,
    expanded: Boolean,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Padding is appended after the caller's modifier, so it applies inside whatever size or
    // background the caller sets.
    Column(modifier = modifier.padding(LocalDimensions.current.medium)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            StyledText(text = title,
                modifier = Modifier.weight(1f),
                style = LocalTypography.current.body.copy(color = LocalColors.current.content)
            )
            Spacer(Modifier.width(LocalDimensions.current.medium))
            // Turns the indicator icon half a circle when the section collapses.
            val rotation by animateFloatAsState(
                if (expanded) 0f else 180f,
                tween(200, easing = LinearEasing)
            )
            // The icon gets the animated rotation from above, and its null content description
            // makes accessibility services treat it as decorative.
            Icon(painter = painterResource(2131231467),
                contentDescription = null,
                modifier = Modifier.size(24.dp).rotate(rotation),
                tint = LocalColors.current.content
            )
        }
        // Content stays in composition while expanded and during the exit animation, then is
        // removed.
        AnimatedVisibility(visible = expanded) {
            content()
        }
    }
}
