package app.ui10

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import app.screens2.enabledTextStyle
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.negative
import coupons.presentation.Coupon

/**
 * One coupon of the coupons screen's lists (CouponsScreen's CouponList): its code and the credit left on it (an
 * active coupon's in the headline style), the credit it gave, when it was redeemed and until when it holds, that date
 * in the negative colour when it expires soon (showExpirationWarning). A past coupon ([isActive] false) and every
 * coupon of an expired subscription ([isExpired]) draw their texts disabled.
 */
@Composable
fun CouponCard(coupon: Coupon, isActive: Boolean, isExpired: Boolean) {
    val enabled = isActive && !isExpired
    val typography = LocalTypography.current
    val body = enabledTextStyle(typography.bodyMedium, enabled)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .border(1.dp, LocalSemanticColors.current.outline, RoundedCornerShape(8.dp))
            .padding(16.dp)
            .testTag("coupon_card"),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            StyledText(text = coupon.code, style = enabledTextStyle(typography.titleMedium, enabled))
            StyledText(
                text = coupon.formattedRemainingCredit,
                style = enabledTextStyle(if (isActive) typography.headlineSmall else typography.titleMedium, enabled)
            )
        }
        StyledText(text = "${coupon.originalCreditLabel}: ${coupon.formattedOriginalCredit}", style = body)
        StyledText(text = "${coupon.redemptionDateLabel}: ${coupon.formattedRedemptionDate}", style = body)
        StyledText(
            text = coupon.formattedExpirationDate,
            style = if (coupon.showExpirationWarning && enabled) body.copy(color = LocalSemanticColors.current.negative) else body
        )
    }
}
