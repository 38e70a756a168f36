/*
 * Draws a scrollable screen for the tracking item held in a TrackingState, filled with the given
 * background color. The class keeps the state and color and is invoked as a composable with the
 * padding passed in. Nothing is drawn while state.item is null. Inside, a single column stacks an
 * optional banner, the image, subtitle, amount with its label and the title. An optional progress
 * bar with a percentage caption and an optional message row follow, then the program title and
 * point balance.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.R
import app.account.TrackingState
import app.ui9.ImageKt
import app.format.ValueHelpers
import app.screens2.EnrollmentScreenKt
import app.screens2.GuestUserScreens
import app.screens2.ProfileScreens
import app.screens2.StyledText
import app.screens2.ThemeUtils
import app.ui10.MessageRow
import app.ui10.TrackingItemSubtitle
import androidx.compose.foundation.layout.Spacer
import app.theme2.title

class ProgressScreenContent(
    val state: TrackingState,
    val color: Color,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading item once into a local lets the null check smart-cast it for the whole body. A
        // null item skips everything, including the loading call.
        val item = state.item
        if (item != null) {
            // The loading call sits before the column rather than replacing it, so the content is
            // still drawn while isLoading is true.
            if (state.isLoading) {
                ValueHelpers.progress()
            }
            // The background is applied before verticalScroll, so it fills the whole size while
            // only the content scrolls. Only top and bottom padding come from paddingValues. Start
            // and end use medium spacing, and the bottom adds large spacing under the last text.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color, RectangleShape)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = ThemeUtils.spacing.medium,
                        top = paddingValues.calculateTopPadding(),
                        end = ThemeUtils.spacing.medium,
                        bottom = paddingValues.calculateBottomPadding() + ThemeUtils.spacing.large,
                    ),
            ) {
                // The banner needs both flags to be true. Its text is a formatted string resource
                // filled with state.bannerArgument.
                if (item.isBannerAvailable && item.isBannerEnabled) {
                    MessageRow(
                        GuestUserScreens.stringResourceWithArgs(2131888517, arrayOf(state.bannerArgument)),
                    )
                    Spacer(Modifier.height(ThemeUtils.spacing.small))
                }
                ImageKt.LoadImage(item.imageUrl, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                Spacer(Modifier.height(ThemeUtils.spacing.medium))
                TrackingItemSubtitle(item)
                // Bottom alignment lines the large amount up with the smaller label. The label
                // gets extra-small bottom padding and the secondary text color.
                Row(verticalAlignment = Alignment.Bottom) {
                    StyledText(ThemeUtils.typography.headline, item.amount.toString())
                    Spacer(Modifier.width(ThemeUtils.spacing.extraSmall))
                    StyledText(
                        ThemeUtils.typography.label,
                        GuestUserScreens.stringResource(2131888494),
                        modifier = Modifier.padding(bottom = ThemeUtils.spacing.extraSmall),
                        color = ThemeUtils.colors.textSecondary,
                    )
                }
                Spacer(Modifier.height(ThemeUtils.spacing.medium))
                StyledText(ThemeUtils.typography.title, item.title)
                Spacer(Modifier.height(ThemeUtils.spacing.medium))
                // The bar and its caption share the same progress value. Example: progress 40
                // gives the bar 0.4 and the caption the argument "40%".
                if (item.shouldShowBadgesOnboarding) {
                    val progress = item.progress
                    // progress is a percentage, the bar expects a fraction
                    EnrollmentScreenKt.StepProgress(
                        progress / 100.0f,
                        0,
                        ProfileScreens.padding(Modifier, RoundedCornerShape(ThemeUtils.spacing.extraSmall))
                            .height(ThemeUtils.spacing.extraSmall),
                    )
                    Spacer(Modifier.height(ThemeUtils.spacing.extraSmall))
                    StyledText(
                        ThemeUtils.typography.caption,
                        GuestUserScreens.stringResourceWithArgs(
                            R.string.ux_account_menu_loyalty_program_text,
                            arrayOf("$progress%"),
                        ),
                    )
                    Spacer(Modifier.height(ThemeUtils.spacing.medium))
                }
                // The message row and its large spacer appear only when isLoyaltyBadgesEnabled is
                // true.
                if (item.isLoyaltyBadgesEnabled) {
                    MessageRow(GuestUserScreens.stringResource(R.string.ux_enroll_subtopic))
                    Spacer(Modifier.height(ThemeUtils.spacing.large))
                }
                // The program title and point balance are always drawn when item is present,
                // separated by extra-large spacing.
                StyledText(ThemeUtils.typography.body, item.loyaltyProgramTitle)
                Spacer(Modifier.height(ThemeUtils.spacing.extraLarge))
                StyledText(ThemeUtils.typography.body, item.pointBalance)
            }
        }
    }
}
