/*
 * Compose pieces for one challenge entry: a progress block with a bar and two captions, and a list
 * item that shows an optional badge above at most one action button. ChallengeView puts
 * ChallengeMessage and then ChallengeActions inside a ListItemSurface, passing onToggle as the
 * primary click and onSelect as the secondary click. Spacing, typography and colors are all read
 * from composition locals, so these functions must run inside a composition that provides
 * LocalDimensions, LocalTypography and LocalSemanticColors.
 */
@file:JvmName("ChallengeComposables")
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import app.screens2.StyledText
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.vector.ImageVector as VectorImage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.account.CampaignItem
import app.alerts.AlertUtil
import app.screens2.GuestUserScreens
import app.screens2.OutlinedIconLabelButton
import app.screens2.OutlinedTextButton
import app.screens2.StepProgress
import app.screens2.TextStyleComponents
import app.textfield.BadgeSize
import app.textfield.ListItemComponents
import androidx.compose.foundation.layout.Arrangement
import app.colors.Color2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.isSystemInDarkTheme as useDarkHighlight
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Being lateinit, reading this before anything assigns it throws
 * UninitializedPropertyAccessException.
 */
lateinit var style: VectorImage

@Composable
fun showProgress(progress: Int, timeMillis: Long) {
    // Emits a spacer of the regular spacing, then hands back the current surface style
    Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
    val surfaceStyle = LocalDimensions.current
    // The progress argument is a whole percentage scaled to a fraction, so 45 becomes 0.45f;
    // nothing here clamps it, so 150 reaches the bar as 1.5f.
    StepProgress(
        progress = progress / 100.0f,
        modifier = Modifier.clip(RoundedCornerShape(surfaceStyle.extraSmall)).height(
            LocalDimensions.current.small
        )
    )
    // A spacer of the small spacing, then the row at full width.
    Spacer(modifier = Modifier.height(LocalDimensions.current.small))
    // SpaceBetween pushes the percentage caption to the start edge and the time caption to the end
    // edge of the full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(1.0f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The percentage is formatted with a trailing percent sign before it goes into the string
        // resource, so 45 is passed as "45%".
        StyledText(
            text = GuestUserScreens.stringResourceWithArgs(
                id = 2131888428,
                "$progress%"
            ),
            style = LocalTypography.current.bodyMedium
        )
        // The raw millisecond value is passed as the format argument, and any conversion into
        // readable time is left to that resource's format.
        StyledText(
            text = GuestUserScreens.stringResourceWithArgs(
                id = 2131888429,
                timeMillis
            ),
            style = LocalTypography.current.bodyMedium,
            color = LocalSemanticColors.current.secondary
        )
    }
}

@Composable
fun ChallengeView(
    challenge: CampaignItem,
    modifier: Modifier,
    onToggle: (CampaignItem) -> Unit = {},
    onSelect: (CampaignItem) -> Unit = {},
    onRetry: () -> Unit = {}
) {
    val backgroundColor = if (challenge.isHighlighted) {
        resolveContentColor()
    } else {
        LocalSemanticColors.current.surface
    }
    val textColor = if (challenge.isMuted) {
        LocalSemanticColors.current.secondary
    } else {
        LocalTypography.current.titleMedium.color
    }
    val contentColor = if (challenge.isMuted) {
        LocalSemanticColors.current.secondaryContainer
    } else {
        LocalTypography.current.labelMedium.color
    }
    ListItemComponents.ListItemSurface(
        modifier = modifier
    ) {
        ChallengeMessage(challenge)
        // Both lambdas receive the same challenge item that was passed into ChallengeView.
        ChallengeActions(challenge, onToggle, onSelect)
    }
}

@Composable
fun ChallengeActions(
    item: CampaignItem,
    onPrimaryClick: (CampaignItem) -> Unit,
    onSecondaryClick: (CampaignItem) -> Unit
) {
    // The primary action takes precedence, so when both flags are set only the icon button is
    // shown; when neither flag is set, no button is emitted.
    if (item.showPrimaryAction) {
        OutlinedIconLabelButton(
            label = AlertUtil.layoutText(
                Modifier,
                LocalDimensions.current.medium.value,
                currentComposer,
                2131888432,
                currentComposer
            ),
            onClick = { onPrimaryClick(item) }
        )
    } else if (item.showSecondaryAction) {
        OutlinedTextButton(
            text = AlertUtil.layoutText(
                Modifier,
                LocalDimensions.current.medium.value,
                currentComposer,
                2131888437,
                currentComposer
            ),
            onClick = { onSecondaryClick(item) }
        )
    }
}

@Composable
fun ChallengeMessage(item: CampaignItem) {
    val message = item.badgeText
    // The badge needs non-empty text and at least one of the two flags. When both flags are set,
    // the accent colors win: an accent badge is white text on primary, and a badge that is only
    // muted is secondary text on outline.
    if (!message.isNullOrEmpty() && (item.isBadgeAccent || item.isMuted)) {
        val textColor = if (item.isBadgeAccent) Color.White else LocalSemanticColors.current.secondary
        val contentColor = if (item.isBadgeAccent) LocalSemanticColors.current.primary else LocalSemanticColors.current.outline
        TextStyleComponents.badge(
            text = item.badgeText,
            textSize = BadgeSize.Small,
            textColor = textColor,
            contentColor = contentColor
        )
        // The gap is emitted only together with the badge, so an item without a badge gets no
        // extra space above its actions.
        Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
    }
}

/**
 * ChallengeView uses this for the background of highlighted items, and it reads whether the system
 * is in dark theme on every recomposition.
 */
@Composable
fun resolveContentColor() =
    if (useDarkHighlight()) {
        LocalSemanticColors.current.surfaceVariant
    } else {
        LocalSemanticColors.current.surfaceVariant
    }
