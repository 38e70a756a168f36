package app.ui10

import app.resources.StringResource
import android.content.Context
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver
import app.vehicle.delivery.Capabilities

// Utility to create FontResolver
fun createFontResolver(context: Context): FontFamily.Resolver = createFontFamilyResolver(context)

// Returns the string of the resource chosen by the capabilities
fun StringResource.getLocalizedString(
    capabilities: Capabilities,
    defaultValue: Int,
    alternativeRes: Int
): String {
    // The capabilities choose the resource: defaultValue when isPayToFuelOrPark() is true,
    // otherwise alternativeRes.
    val resourceId =
        if (capabilities.isPayToFuelOrPark()) defaultValue else alternativeRes
    return getString(resourceId)
}
