/*
 * Renders one credit as a card in a list: the code and remaining credit, an icon beside the
 * expiration date, then label and value pairs for the original credit and the redemption date,
 * with a divider below. The two Boolean flags decide the icon's tint and image, and whether every
 * text gets the enabled style through enabledTextStyle. The index is used only in test tags, so
 * tests can find each row's texts separately.
 */
package app.credits.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.screens2.ListDivider
import app.screens2.StyledText
import app.theme2.LocalSemanticColors as LocalColor
import app.theme2.cardBackground
import app.theme2.enabledTextStyle
import app.screens2.themeColors
import app.screens2.themeTypography
import app.ui10.PainterImage
import app.screens2.loadPainter as iconPainter
import coupons.presentation.Coupon

@Composable
internal fun CreditRowContent(
    index: Int,
    credit: Coupon,
    toggledCreditId: Boolean,
    switchState: Boolean,
) {
    // Traced cases: toggled true, switched false and warning shown gives scrim; the same flags
    // without the warning give error; toggledCreditId false or switchState true gives surface,
    // whatever the warning.
    val iconTint = if (credit.showExpirationWarning && toggledCreditId && !switchState) {
        LocalColor.current.scrim
    } else {
        if (toggledCreditId && !switchState) {
            LocalColor.current.error
        } else {
            LocalColor.current.surface
        }
    }

    // Text styles are shown as enabled only while toggled and not switched
    val isActive = toggledCreditId && !switchState

    // The outer column adds 8dp above each card and holds the divider outside the card background,
    // so the divider is not drawn on the card colour.
    Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        Column(modifier = Modifier.background(themeColors().cardBackground, RectangleShape)) {
            // SpaceBetween puts the code at the left edge and the remaining credit at the right
            // edge.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The row index goes into the tag, so the first row's code is tagged "code__0" and
                // the second row's "code__1".
                StyledText(
                    text = AnnotatedString(credit.code),
                    modifier = Modifier.testTag("code__$index"),
                    style = enabledTextStyle(themeTypography().titleStyle, isActive),
                )
                StyledText(
                    text = AnnotatedString(credit.formattedRemainingCredit),
                    modifier = Modifier.testTag("remainingCredit__$index"),
                    style = enabledTextStyle(themeTypography().titleStyle, isActive),
                )
            }
            // The icon and the date are packed at the start with 4dp gaps and centred vertically,
            // so the 20dp icon lines up with the caption text.
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The image depends only on the warning and the toggle, not on switchState. With
                // the warning shown, toggledCreditId true and switchState true, the warning image
                // is still picked but is tinted surface.
                val iconRes = if (credit.showExpirationWarning && toggledCreditId) 2131231477 else 2131231493
                // SrcIn keeps the image's shape (its alpha) and fills it with iconTint. The null
                // content description means no spoken label is set for the icon.
                PainterImage(
                    painter = iconPainter(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(iconTint, BlendMode.SrcIn),
                )
                StyledText(
                    text = AnnotatedString(credit.formattedExpirationDate),
                    modifier = Modifier.testTag("expirationDate__$index"),
                    style = enabledTextStyle(themeTypography().captionStyle, isActive),
                    textAlign = TextAlign.Center,
                )
            }
            // The label is on the left in labelStyle and the amount is on the right in valueStyle;
            // the next row follows the same layout for the redemption date.
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                StyledText(
                    text = AnnotatedString(credit.originalCreditLabel),
                    modifier = Modifier.testTag("originalCreditLabel__$index"),
                    style = enabledTextStyle(themeTypography().labelStyle, isActive),
                )
                StyledText(
                    text = AnnotatedString(credit.formattedOriginalCredit),
                    modifier = Modifier.testTag("originalCredit__$index"),
                    style = enabledTextStyle(themeTypography().valueStyle, isActive),
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                StyledText(
                    text = AnnotatedString(credit.redemptionDateLabel),
                    modifier = Modifier.testTag("redemptionDateLabel__$index"),
                    style = enabledTextStyle(themeTypography().labelStyle, isActive),
                )
                StyledText(
                    text = AnnotatedString(credit.formattedRedemptionDate),
                    modifier = Modifier.testTag("redemptionDate__$index"),
                    style = enabledTextStyle(themeTypography().valueStyle, isActive),
                )
            }
        }
        // Drawn after the card's background column, so it separates this credit from the next one.
        ListDivider()
    }
}
