@file:JvmName("RewardsListItems")
package app.ui10

// The rows that the loyalty rewards list's item bodies (app.ui4.LazyItemLambdas) and the challenge list
// header (app.ui4.ListHeaderLambda) draw. Written from those callers: they pass only a modifier, or a
// section's title, icon and optional count, label and click.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/** The loyalty program's header row: its icon and label (as LoyaltyScreens' ShowHeaderSection draws them). */
@Composable
fun HeaderRow() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = LocalDimensions.current.padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(2131231479),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalSemanticColors.current.tertiary,
        )
        Spacer(Modifier.width(LocalDimensions.current.small))
        StyledText(
            text = stringResource(2131888770),
            style = LocalTypography.current.labelMedium,
            color = LocalSemanticColors.current.tertiary,
        )
    }
}

/** The loyalty program's banner: the header row's icon and label above its description. */
@Composable
fun LoyaltyBanner(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        ShowHeaderSection()
    }
}

/** The divider between the rewards list's sections, inset as the list's rows are. */
@Composable
fun RewardsDivider() {
    HorizontalDivider(Modifier.padding(horizontal = LocalDimensions.current.padding))
}

/** The rewards title and body text (RewardsInfoSection.Content), called as a function. */
@Composable
fun RewardsInfoSection(modifier: Modifier) {
    RewardsInfoSection.Content(modifier)
}

/**
 * A section's header: its icon and title, then the count of its entries and a label that runs
 * [onClick] when tapped, each only when given.
 */
@Composable
fun SectionHeaderRow(
    title: String,
    modifier: Modifier = Modifier,
    icon: Int,
    count: String? = null,
    label: String? = null,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalSemanticColors.current.tertiary,
        )
        Spacer(Modifier.width(LocalDimensions.current.small))
        StyledText(
            text = title,
            modifier = Modifier.weight(1f),
            style = LocalTypography.current.labelMedium,
            color = LocalSemanticColors.current.tertiary,
        )
        if (count != null) {
            Spacer(Modifier.width(LocalDimensions.current.small))
            StyledText(
                text = count,
                style = LocalTypography.current.labelMedium,
                color = LocalSemanticColors.current.tertiary,
            )
        }
        if (label != null) {
            Spacer(Modifier.width(LocalDimensions.current.small))
            StyledText(
                text = label,
                modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
                style = LocalTypography.current.labelMedium,
                color = LocalSemanticColors.current.primary,
            )
        }
    }
}
