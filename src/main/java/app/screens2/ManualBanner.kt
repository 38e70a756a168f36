/*
 * Draws a tappable banner as a column: a row with the text lines beside an optional close icon,
 * then an optional right-aligned text button. Its only state is the saved dismissed flag, which
 * the close icon sets and the opening check reads; colours and text styles come from the theme
 * locals. The second function passes a non-null status on to ConfirmationDialog and composes
 * nothing for null.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.bannerBackground
import app.theme2.textPrimary
import app.theme2.textSecondary

/**
 * A banner of the car state screen: an optional [title] line over the headline [text] and its
 * [description]. Tapping the banner runs [onPrimaryClick]; a [secondaryText] with its
 * [onSecondaryClick] adds a text button. A [dismissible] banner carries a close icon that hides it
 * until the banner leaves the composition.
 */
@Composable
fun ManualBanner(
    text: String,
    title: String?,
    dismissible: Boolean,
    description: String,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {
    // rememberSaveable keeps the flag through configuration changes as well as recompositions.
    var dismissed by rememberSaveable { mutableStateOf(false) }
    // The flag stays set even if dismissible later turns false, so the banner comes back then and
    // hides again if it turns true.
    if (dismissible && dismissed) return
    val colors = LocalSemanticColors.current
    val typography = LocalTypography.current
    // Clickable comes before padding, so the 16 dp inset is part of the area that runs
    // onPrimaryClick; the test tag marks the whole banner.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.bannerBackground, RectangleShape)
            .clickable(onClick = onPrimaryClick)
            .padding(16.dp)
            .testTag("manual_banner"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text column all the width the icon leaves, so long text wraps
            // instead of pushing the 24 dp close icon out of the row, and the Top alignment keeps
            // the icon level with the first line.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                if (title != null) {
                    StyledText(text = title, style = typography.labelMedium, color = colors.textSecondary)
                }
                StyledText(text = text, style = typography.titleSmall, color = colors.textPrimary)
                StyledText(text = description, style = typography.bodyMedium, color = colors.textSecondary)
            }
            if (dismissible) {
                // The icon's own clickable takes its taps, so closing the banner does not also run
                // onPrimaryClick.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { dismissed = true }
                        .testTag("manual_banner_close"),
                    tint = colors.textPrimary,
                )
            }
        }
        // The button appears only when both the text and its callback are given; either one alone
        // adds nothing.
        if (secondaryText != null && onSecondaryClick != null) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onSecondaryClick, modifier = Modifier.testTag("manual_banner_secondary_button")) {
                    StyledText(text = secondaryText, style = typography.labelMedium, color = colors.primary)
                }
            }
        }
    }
}

/**
 * The service partner banner for a status that may be missing: no status, no banner (the state's
 * null status hides it).
 */
@Composable
fun ConfirmationDialog(
    status: banner.BannerStatus?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit
) {
    if (status != null) ConfirmationDialog(status = status, onConfirm = onConfirm, onDismiss = onDismiss, onCancel = onCancel)
}
