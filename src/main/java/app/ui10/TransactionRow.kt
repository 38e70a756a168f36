/*
 * Lays out one transaction as a full-width row: a name-over-date column on the left and the
 * formatted points on the right, coloured by transaction type.
 */
package app.ui10

import app.theme2.LocalSemanticColors
import app.screens2.StyledText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.account.TransactionState
import app.account.TransactionType
import app.theme2.Dimensions
import app.theme2.SemanticColors
import app.theme2.TypographyDefaults

var sharedState: androidx.compose.ui.graphics.vector.ImageVector? = null

@Composable
fun TransactionRow(transaction: TransactionState, modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight(1f) makes the column take the width left after the points text is measured, so
        // the points stay visible next to a long name.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            StyledText(
                text = transaction.name,
                style = TypographyDefaults.style.current.bodyMedium,
                color = LocalSemanticColors.current.tertiary,
            )

            Spacer(modifier = Modifier.height(app.theme2.LocalDimensions.current.small))

            StyledText(
                text = transaction.date,
                style = TypographyDefaults.style.current.labelMedium,
                color = LocalSemanticColors.current.onTertiary,
            )
        }

        // Accruals use the errorContainer colour and redemptions the background colour; the when
        // has no else, so a new TransactionType value would not compile here until it gets a
        // colour.
        val pointColor: Color = when (transaction.type) {
            TransactionType.Accrual -> LocalSemanticColors.current.errorContainer
            TransactionType.Redemption -> LocalSemanticColors.current.background
        }

        // Points use headlineMedium, larger than the bodyMedium name and labelMedium date, and
        // Arrangement.SpaceBetween pushes them to the row's end.
        StyledText(
            text = transaction.pointsFormatted,
            style = TypographyDefaults.style.current.headlineMedium,
            color = pointColor
        )
    }
}
