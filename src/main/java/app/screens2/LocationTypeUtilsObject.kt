package app.screens2

import app.places2.ChargeMode
import app.resources.StringResource

/**
 * The location type helpers of LocationTypeUtils.kt under the name that callers use them by
 * (`LocationTypeUtils.isCoreLocationType(...)`).
 */
object LocationTypeUtils {
    fun isCoreLocationType(locationType: ChargeMode): Boolean = app.screens2.isCoreLocationType(locationType)

    fun getLocationTypeLabel(locationType: ChargeMode, stringResource: StringResource): String =
        app.screens2.getLocationTypeLabel(locationType, stringResource)

    fun getLocationTypeDescription(locationType: ChargeMode, stringResource: StringResource): String =
        app.screens2.getLocationTypeDescription(locationType, stringResource)
}
