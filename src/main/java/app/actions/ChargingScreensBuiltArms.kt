package app.actions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.places2.PriceLevel
import app.poi.ContactState
import app.poi.DetailState
import app.poi.OpeningHoursSection
import app.poi.WebsiteState
import app.textfield.SwitchState
import app.theme2.SemanticColorDefaults
import app.ui9.BottomSheetContent

/**
 * The composable singletons of [ChargingScreens] that built files use, copied from the original file
 * (app/actions/ChargingScreens.java, left out of the build: R8 merged ten unrelated composable bodies into it, over
 * made-up vector, layout and resource helpers and states that exist nowhere). Kind 7, the back arrow
 * (BackArrowComposables: the POI detail's back button), and kind 8, the station sheet preview
 * (StationItemComposables: app.ui9 PhoneDetailsComponents' PreviewContent). The other singletons keep their
 * fields for the Java holders that name them, and throw [IllegalStateException] if drawn.
 * Invoked as a composable lambda: (composer, changed).
 */
class ChargingScreens(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val body: @Composable () -> Unit = { Body() }
        // The body takes no parameter, so it gets no change bits and recomposes with its caller.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composerArg as Composer, 0)
        return Unit
    }

    @Composable
    private fun Body() {
        when (index) {
            // The auto-mirrored back arrow in the theme's tertiary colour.
            7 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = SemanticColorDefaults.style.current.tertiary)
            8 -> {
                // A sample station: always open on Monday, 9h - 16h on Friday, price level 3, a contact with a
                // website; the long title checks text overflow in the bottom sheet.
                val hours = mapOf("mon" to "24h", "fri" to "9h - 16h")
                PriceLevel.validate(3)
                val detail = DetailState(
                    "title with very long text and dawjdwaijd jaiw ",
                    "4.3",
                    "open",
                    OpeningHoursSection(hours),
                    PriceLevel(3),
                    "6 km",
                    emptyList(),
                    false,
                    ContactState("+420 123 456 789", WebsiteState("example.com", "https://www.example.com")),
                    true,
                )
                BottomSheetContent(detail, SwitchState.Default, {}, {})
            }
            else -> throw IllegalStateException("ChargingScreens singleton $index is used by no built file")
        }
    }

    companion object {
        @JvmField val stationPage = ChargingScreens(0)
        @JvmField val closeIcon = ChargingScreens(1)
        @JvmField val openingHours = ChargingScreens(2)
        @JvmField val chargeIcon = ChargingScreens(3)
        @JvmField val emptyPreview = ChargingScreens(4)
        @JvmField val EmptyScreen = ChargingScreens(5)
        @JvmField val directionsButton = ChargingScreens(6)
        @JvmField val backArrow = ChargingScreens(7)
        @JvmField val stationItem = ChargingScreens(8)
        @JvmField val stationDetail = ChargingScreens(9)
    }
}
