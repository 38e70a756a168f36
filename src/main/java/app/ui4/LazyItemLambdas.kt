/*
 * Holds fixed composable bodies for the loyalty rewards screen, each created once and reused by
 * the list that hosts it. Most are LazyItemScope extensions to be passed as a lazy list item's
 * content. PaddedColumnItem instead takes PaddingValues, the shape of a content slot that receives
 * insets. All spacing comes from LocalSurfaceStyle, colors from LocalSemanticColors and text
 * styles from LocalTypography, so each body follows whatever locals are provided above it.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.screens2.StyledText
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions as LocalSurfaceStyle
import app.theme2.LocalTypography
import app.ui10.ChargingScreens2.ChargingScreen
import app.ui10.HeaderRow
import app.ui10.LoyaltyBanner
import app.ui10.RewardsDivider
import app.ui10.RewardsInfoSection
import app.ui10.SectionHeaderRow
import app.ui10.YearlyAccrualList

/**
 * Composable bodies used by the loyalty rewards screen.
 */
object LazyItemLambdas {
    /**
     * Shows only HeaderRow, with no spacing or modifiers of its own.
     */
    val HeaderSpacerItem: @Composable LazyItemScope.() -> Unit = {
        HeaderRow()
    }

    /**
     * Same header row and resource ids as CaptionTextItem, but a spacing-high gap comes first to
     * set it apart from the item above.
     */
    val TitleTextItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(LocalSurfaceStyle.current.spacing))
        SectionHeaderRow(
            stringResource(2131888434),
            Modifier.padding(horizontal = LocalSurfaceStyle.current.margin),
            2131231493
        )
    }

    /**
     * Full-size column on the onSurface color. The top padding adds the caller's top inset to the
     * giant step, so a 24 dp inset with a 48 dp giant value starts the first text 72 dp down.
     * Start and end use the padding step, and no bottom padding is applied.
     */
    val PaddedColumnItem: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Column(
            modifier = Modifier
                .background(LocalSemanticColors.current.onSurface, RectangleShape)
                .fillMaxSize(1.0f)
                .padding(
                    start = LocalSurfaceStyle.current.padding,
                    top = paddingValues.calculateTopPadding() + LocalSurfaceStyle.current.giant,
                    end = LocalSurfaceStyle.current.padding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Headline in displayMedium, filling the width left inside the side padding.
            StyledText(
                stringResource(2131888469),
                Modifier.fillMaxWidth(1.0f),
                style = LocalTypography.current.displayMedium
            )
            // Keeps the headline and the body text one spacing step apart.
            Spacer(Modifier.height(LocalSurfaceStyle.current.spacing))
            // Body text in bodyMedium, under the headline and just as wide.
            StyledText(
                stringResource(2131888468),
                Modifier.fillMaxWidth(1.0f),
                style = LocalTypography.current.bodyMedium
            )
        }
    }

    /**
     * Renders YearlyAccrualList as the whole item.
     */
    val DividerItem: @Composable LazyItemScope.() -> Unit = {
        YearlyAccrualList()
    }

    /**
     * The banner is padded by the margin at the sides and the large step on top. The trailing
     * spacer adds a gap below it inside the same item.
     */
    val ImageRowItem: @Composable LazyItemScope.() -> Unit = {
        LoyaltyBanner(
            Modifier.padding(
                start = LocalSurfaceStyle.current.margin,
                top = LocalSurfaceStyle.current.large,
                end = LocalSurfaceStyle.current.margin
            )
        )
        Spacer(Modifier.height(LocalSurfaceStyle.current.spacing))
    }

    val SectionDividerItem: @Composable LazyItemScope.() -> Unit = {
        RewardsDivider()
    }

    /**
     * Header row without the leading spacer that TitleTextItem adds.
     */
    val CaptionTextItem: @Composable LazyItemScope.() -> Unit = {
        SectionHeaderRow(
            stringResource(2131888434),
            Modifier.padding(horizontal = LocalSurfaceStyle.current.margin),
            2131231493
        )
    }

    /**
     * animateItem and fillParentMaxWidth come from LazyItemScope, so this body works only as lazy
     * list item content. The item animates when it appears, leaves or moves, and it spans the
     * list's full width.
     */
    val ButtonRowItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .animateItem()
                .fillParentMaxWidth()
                .background(LocalSemanticColors.current.onSurface, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The inner section takes the full width minus the margin on each side.
            RewardsInfoSection(Modifier.fillMaxWidth().padding(horizontal = LocalSurfaceStyle.current.margin))
        }
    }

    /**
     * Shows ChargingScreen with no modifiers.
     */
    val FooterItem: @Composable LazyItemScope.() -> Unit = {
        ChargingScreen()
    }
}
