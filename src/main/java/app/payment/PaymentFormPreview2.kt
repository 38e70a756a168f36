/*
 * Supplies a column body for a payment screen that places only a PaymentSpacer.
 */
package app.payment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val paymentScreenFlow: @Composable ColumnScope.() -> Unit = {
    PaymentSpacer()
}
