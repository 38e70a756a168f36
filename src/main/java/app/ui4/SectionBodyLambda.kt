/*
 * Lays out one campaign section as a vertical column driven entirely by flags on the CampaignItem.
 * The image, the step actions and the options or button each appear only under their own flag
 * conditions. The header, title row and description always show. Click handling is not done here:
 * onToggle and onSelect go to the selection options, and onRetry goes to the button.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.account.CampaignItem
import app.components.OutlinedButton
import app.screens2.StyledText
import app.screens.ChallengeActions
import app.screens.ChallengeHeader
import app.screens.ChallengeSelection
import app.screens.CountBadge
import app.theme2.LocalDimensions as LocalDimens
import app.theme2.LocalTypography
import app.ui9.ImageCarousel
import app.theme2.body
import app.theme2.description
import app.theme2.title

/**
 * Body of a campaign section: optional image, header, title row with badge,
 * step actions, description and either the selection options or a button.
 */
@Composable
fun SectionBodyLambda(
    backgroundColor: Color,
    section: CampaignItem,
    surfaceColor: Color,
    onToggle: (Any?) -> Unit,
    onSelect: (Any?) -> Unit,
    onRetry: () -> Unit,
    titleColor: Color,
) {
    // The background is applied before the padding, so the color also fills the padded area.
    Column(
        Modifier
            .background(backgroundColor, RectangleShape)
            .padding(LocalDimens.current.contentPadding)
    ) {
        // The image shows only while loading is true and hidden is false, followed by a spacer
        // that separates it from the header.
        if (section.loading && !section.hidden) {
            ImageCarousel(section.imageUri, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
            Spacer(Modifier.height(LocalDimens.current.spacing))
        }
        ChallengeHeader(section)
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight of 1 lets the title take all remaining width, which keeps the badge pinned
            // to the end of the row.
            StyledText(
                section.title,
                modifier = Modifier.weight(1.0f),
                style = LocalTypography.current.title.copy(color = titleColor),
            )
            // The colors are reused: the badge text uses titleColor, and its container uses
            // surfaceColor, which the description text below also uses.
            CountBadge(count = section.count, contentColor = titleColor, containerColor = surfaceColor)
        }
        // Both conditions must hold, so a section with one step shows no step actions. The actions
        // receive completedSteps and totalSteps, not stepCount.
        if (section.expanded && section.stepCount > 1) {
            ChallengeActions(section.completedSteps, section.totalSteps)
        }
        Spacer(Modifier.height(LocalDimens.current.spacing))
        StyledText(section.description, style = LocalTypography.current.body.copy(color = surfaceColor))
        // showOptions takes precedence over showButton. When neither is set, the column ends at
        // the description.
        if (section.showOptions) {
            ChallengeSelection(section, onToggle, onSelect)
        } else if (section.showButton) {
            Spacer(Modifier.height(LocalDimens.current.spacing))
            OutlinedButton(stringResource(2131888451), onRetry)
        }
    }
}
