package app.ui10

import app.resources.StringResource
import app.vehicle.delivery.Capabilities

/**
 * [StringResource.getLocalizedString] with the resources passed first, for a brand that may be unknown: the
 * capabilities choose [defaultValue] for pay-to-fuel-or-park brands, otherwise (also when null) [alternativeRes].
 */
fun getLocalizedString(resources: StringResource, capabilities: Capabilities?, defaultValue: Int, alternativeRes: Int): String =
    resources.getString(if (capabilities.isPayToFuelOrPark()) defaultValue else alternativeRes)
