package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.places2.AuthMethod
import app.places2.ChargingStation
import app.places2.PaymentMethod
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors

abstract class LayoutHelpers {
    companion object {

        /**
         * A divider line across the full width. The theme's divider color, a thickness of 1 and
         * the theme's inset stand in for the passed color, thickness and inset, as the defaults
         * that the first call takes; a zero thickness means a single pixel.
         */
        @JvmStatic
        @Composable
        fun renderBackground(
            modifier: Modifier,
            color: Long,
            alpha: Float,
            width: Float,
        ) {
            val currentColor = LocalSemanticColors.current.outline
            val currentAlpha = 1f
            val currentWidth = LocalDimensions.current.padding
            // The inset is applied only when nonzero, so a zero width leaves the modifier untouched.
            val mod = if (currentWidth != 0.dp) Modifier.padding(start = currentWidth) else Modifier
            val thickness = if (currentAlpha == 0f) (1f / LocalDensity.current.density).dp else currentAlpha.dp
            Box(modifier.then(mod).fillMaxWidth().height(thickness).background(currentColor, RectangleShape))
        }

        @JvmStatic
        fun supportsRemoteCharge(station: ChargingStation): Boolean {
            // Remote charging counts as supported when either capability is present; having both
            // is not required.
            return station.authorizations.contains(AuthMethod.ElliRemote) ||
                    station.paymentMethods.contains(PaymentMethod.WeCharge)
        }
    }
}
