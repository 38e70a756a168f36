package app.ui9

import androidx.compose.runtime.Composable
import app.navigation4.screenMissing

/**
 * How long ago a feed item's date lies, as ElapsedDaysMapper gives it: today, a number of days ago
 * (FeedItemDaysAgo) or a plain date (FeedItemSimpleDate) for anything a week old or older.
 */
abstract class DeliveryScreenContent {
    companion object {
        /** activeVehicleDetail (app.navigation4 ScreenSingletons 12, this class's DeliveryScreenPreview): no screen for it exists. */
        @JvmStatic
        @Composable
        fun DeliveryScreenPreview(): Unit = screenMissing("ActiveVehicleDetail")
    }
}

/** FeedItemSimpleDate names the same supertype under this name. */
typealias AppointmentViewModel = DeliveryScreenContent
