package app.booking2

import app.R
import app.battery.ResourceKey
import app.booking.model.IconColor
import app.booking.model.ServiceIcon
import app.flow3.ErrorResult
import app.common.logError
import java.util.Locale

val winterTireKeywords = listOf("winterreifen_kmh")

/**
 * A null iconName yields "ic_service_null", which then misses the lookup and falls back to the
 * default icon.
 */
fun ServiceIcon.serviceIconName(): String =
        "ic_service_${iconName?.lowercase(Locale.ROOT)}"

fun ServiceIcon.toBookingIconState(drawableResource: ResourceKey,
                                   isDisabled: Boolean): ServiceBookingIconState {
    val resourcePath = "@drawable/${serviceIconName()}"
    var resId = drawableResource.resources.getIdentifier(resourcePath,
            "drawable",
            drawableResource.key)
    // getIdentifier returns 0 when no drawable matches; the miss is logged and the generic
    // car-service icon is used instead.
    if (resId == 0) {
        val message = "Resource ${serviceIconName()} not found"
        val error = ErrorResult(Exception(message))
        logError { error }
        resId = R.drawable.ic_service_car_service
    }
    // Winter tire icons are shown without a tint
    val tint = if (winterTireKeywords.contains(iconName)) null
            else if (isDisabled.not() && iconColor != null) IconColor.Primary
            else iconColor
    return ServiceBookingIconState(resId, tint, description)
}

/** The icons of a service booking's details, as the booking detail's mapper calls them. */
object ServiceIcons {
    /** [icon] as the icon state a booking shows ([toBookingIconState]). */
    fun toIconState(icon: ServiceIcon, drawableResource: ResourceKey, isDisabled: Boolean): ServiceBookingIconState =
        icon.toBookingIconState(drawableResource, isDisabled)
}
