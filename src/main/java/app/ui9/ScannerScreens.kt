/*
 * Shows a QR scanner backed by a ChangeTracker view model, with a back button drawn over it. Also
 * holds two helpers: one resolves an Android Context from a Koin scope, and one picks the trip
 * statistics shown for a vehicle class. ScannerScreens binds the view model's handlers once per
 * instance and passes them to the stateless ScannerContent.
 */
package app.ui9

import app.ui10.ActiveLifecycleEffect
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.koin.android.error.MissingAndroidContextException
import app.poi.ChangeTracker
import app.ui10.QrScannerScreen
import app.trip.stats.TripStatisticsDataType
import app.trip.stats.VehicleType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.scope.Scope

object ScannerScreens {

    @Composable
    fun ScannerScreens() {
        val changeTracker = koinViewModel<ChangeTracker>()
        ActiveLifecycleEffect(changeTracker)

        // The bound references are remembered per view model, so ScannerContent receives stable
        // callbacks across recompositions.
        val onQrCodeScanned = remember(changeTracker) { changeTracker::onQrCodeScanned }
        val onGoBack = remember(changeTracker) { changeTracker::onGoBack }

        ScannerContent(onQrCodeScanned, onGoBack)
    }

    @Composable
    fun ScannerContent(onQrCodeScanned: (String) -> Unit, onGoBack: () -> Unit) {
        // Later children of a Box draw on top, so the back button column overlays the full-size
        // scanner.
        Box(modifier = Modifier.fillMaxSize()) {
            // The wrapper is rebuilt only when onQrCodeScanned changes, so the scanner keeps the
            // same onSuccess lambda otherwise.
            val onScan = remember(onQrCodeScanned) { { code: String -> onQrCodeScanned(code) } }
            QrScannerScreen(onSuccess = onScan)

            Column {
                IconButton(onClick = onGoBack) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
                Spacer(Modifier.weight(1f))
            }
        }
    }

    /**
     * Every failure from the scope lookup is turned into Koin's MissingAndroidContextException, and the
     * original cause is not attached.
     */
    fun resolveContext(scope: Scope): Context {
        try {
            // The lookup uses no qualifier, so only an unqualified Context binding in the scope
            // can satisfy it.
            return scope.get<Context>(clazz = Context::class, qualifier = null)
        } catch (e: Exception) {
            throw MissingAndroidContextException(
                "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
            )
        }
    }

    fun metricsForVehicleType(vehicleClass: VehicleType): List<TripStatisticsDataType> {
        // Chosen by ordinal, so reordering VehicleType changes which list each
        // class receives. Any ordinal beyond 4 throws.
        val metrics: List<TripStatisticsDataType> = when (vehicleClass.ordinal) {
            0 -> listOf(
                TripStatisticsDataType.Distance,
                TripStatisticsDataType.TravellingTime,
                TripStatisticsDataType.Speed,
                TripStatisticsDataType.ElectricConsumption,
                TripStatisticsDataType.ChargingCosts
            )

            1 -> listOf(
                TripStatisticsDataType.Distance,
                TripStatisticsDataType.TravellingTime,
                TripStatisticsDataType.Speed,
                TripStatisticsDataType.FuelConsumption,
                TripStatisticsDataType.FuelCosts
            )

            2 -> listOf(
                TripStatisticsDataType.Distance,
                TripStatisticsDataType.TravellingTime,
                TripStatisticsDataType.Speed,
                TripStatisticsDataType.FuelConsumption,
                TripStatisticsDataType.GasConsumption,
                TripStatisticsDataType.CngFuelCosts
            )

            3 -> listOf(
                TripStatisticsDataType.Distance,
                TripStatisticsDataType.TravellingTime,
                TripStatisticsDataType.Speed,
                TripStatisticsDataType.FuelConsumption,
                TripStatisticsDataType.ElectricConsumption,
                TripStatisticsDataType.FuelChargingCosts
            )

            // Every list starts with Distance, TravellingTime and Speed, and ordinal 4 gets only
            // those three.
            4 -> listOf(
                TripStatisticsDataType.Distance,
                TripStatisticsDataType.TravellingTime,
                TripStatisticsDataType.Speed
            )

            else -> throw NoWhenBranchMatchedException()
        }

        // The result is reordered by TripStatisticsDataType ordinal, so the order written in each
        // list above does not decide the returned order. For ordinal 1, the five entries come back
        // in the enum's declaration order.
        return metrics.sortedWith(compareBy { it.ordinal })
    }
}
