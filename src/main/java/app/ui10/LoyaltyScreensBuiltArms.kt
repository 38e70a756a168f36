/*
 * Draws the loyalty header and a back-only top bar. ShowHeaderSection emits an icon-and-label row,
 * a spacer and a body text as siblings with no column of its own, so the caller's layout decides
 * how they stack. Colours come from LocalAppColors' textPrimary and gaps from LocalDimensions.
 * DetailTopBar passes only a back item to Toolbar.
 */
@file:JvmName("LoyaltyScreens")
// The parts of LoyaltyScreens.kt (left out of the build) that the start needs: the loyalty programme's
// header (RewardsListItems) and the detail screens' top bar (ChargeLimitComposables).
package app.ui10

import app.screens2.AppText
import app.theme2.LocalAppColors
import app.theme2.LocalAppTypography
import app.theme2.body
import app.theme2.label
import app.theme2.textPrimary
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.textfield.Toolbar
import app.textfield.BackItem

@Composable
fun ShowHeaderSection() {
    Row {
        Row {
            // With a null content description, accessibility services treat the icon as
            // decorative, and the label beside it carries the meaning.
            Icon(
                painter = painterResource(2131231479),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.textPrimary,
            )
            // The gap between icon and label uses the theme's small dimension rather than a fixed
            // dp value.
            Spacer(modifier = Modifier.width(LocalDimensions.current.small))
            AppText(
                text = stringResource(2131888770),
                style = LocalAppTypography.current.label,
                color = LocalAppColors.current.textPrimary,
            )
        }
    }
    // This spacer and the text after it sit outside the rows. They appear below the header only
    // when the caller places them in a vertical layout.
    Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
    AppText(
        text = stringResource(2131888767),
        style = LocalAppTypography.current.body,
        color = LocalAppColors.current.textPrimary,
    )
}

@Composable
fun DetailTopBar(onBack: () -> Unit) {
    // Only navigation is set here, so the toolbar shows no title or actions.
    Toolbar(navigation = BackItem(onClick = onBack))
}
