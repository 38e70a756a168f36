/*
 * Reads the current SubscriptionUi from its composition local and wraps a license plate value in a
 * fixed labelled string.
 */
package app.ui10

import androidx.compose.runtime.Composable
import app.screens.LocalSubscriptionUi
import app.screens.SubscriptionUi

object SubscriptionUiAccess {
    @Composable
    fun getSubscriptionUi(): SubscriptionUi {
        return LocalSubscriptionUi.current as SubscriptionUi
    }

    fun formatLicensePlate(value: String): String =
        "LicensePlate(value=" + value + ")"
}
