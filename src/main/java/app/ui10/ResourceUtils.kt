package app.ui10

import android.content.Context
import android.os.Build
import app.vehicle.delivery.Capabilities

// Utility to create FontResolver
fun createFontResolver(context: Context): o1.p_2 {
    val baseTypeface = Aa.t1_2(context, 1)

    // The configuration font weight adjustment is read only on API 31 and later; older devices use
    // 0.
    val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Assuming configuration.fontWeightAdjustment is also an API 31 feature
        context.resources.configuration.fontWeightAdjustment
    } else {
        0 // Default for older versions
    }

    val computedWeightAdjustment = o1.b_2(fontWeightAdjustment)
    return o1.p_2(baseTypeface, computedWeightAdjustment)
}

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
