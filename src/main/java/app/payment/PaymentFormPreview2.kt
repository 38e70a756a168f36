package app.payment

import a0.y_2
import androidx.compose.runtime.Composable

/**
 * Composable content run with y_2 as receiver; it only places a PaymentSpacer.
 */
internal val paymentScreenFlow: @Composable y_2.() -> Unit = {
    PaymentSpacer(this)
}
