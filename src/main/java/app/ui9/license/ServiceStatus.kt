package app.ui9.license

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R
import java.time.LocalDate

/**
 * A service licence's status as the services screens show it (its icon and its expiry text),
 * derived from the backend's [app.license.ServiceStatus] and the licence's expiry date. The first commit names both
 * lists app.license.ServiceStatus: this one, the services profile's, and the shop's (KoinModuleLambda's mapping).
 */
enum class ServiceStatus {
    UNLIMITED,
    ACTIVE,
    LEGAL,
    EXPIRING_SOON,
    EXPIRED,
    EXPIRING_LEGAL;

    companion object {
        /** How close (in days) an expiry date must be for a licensed service to show as expiring soon. */
        const val EXPIRING_SOON_DAYS = 30L

        /**
         * The services profile's status that a shop licence's [status] shows as: a licensed service without an expiry
         * date is unlimited, with one active (expiring soon within [EXPIRING_SOON_DAYS]); a prolongable one is
         * expiring soon; an expired one is expired. A service not licensed, pending or defect has none of this list:
         * null, its text and icon its own ([ownTextRes], [ownIconRes]).
         */
        @JvmStatic
        fun from(status: app.license.ServiceStatus, expireDate: LocalDate?): ServiceStatus? {
            val today = LocalDate.now()
            return when (status) {
                app.license.ServiceStatus.Licensed -> when {
                    expireDate == null -> UNLIMITED
                    !expireDate.isAfter(today.plusDays(EXPIRING_SOON_DAYS)) -> EXPIRING_SOON
                    else -> ACTIVE
                }
                app.license.ServiceStatus.Prolongable -> EXPIRING_SOON
                app.license.ServiceStatus.Expired -> EXPIRED
                app.license.ServiceStatus.NotLicensed,
                app.license.ServiceStatus.Pending,
                app.license.ServiceStatus.Defect -> null
            }
        }
    }
}

/** The text of a shop licence's status that [ServiceStatus.from] has no status for: not bought, pending, defect. */
@StringRes
fun ownTextRes(status: app.license.ServiceStatus): Int = when (status) {
    app.license.ServiceStatus.NotLicensed -> R.string.subscription_state_missing
    app.license.ServiceStatus.Pending -> R.string.car_app_status_pending
    else -> R.string.unavailable
}

/** The icon of such a status: neutral, pending, or error for a defect. */
@DrawableRes
fun ownIconRes(status: app.license.ServiceStatus): Int = when (status) {
    app.license.ServiceStatus.NotLicensed -> R.drawable.ic_status_neutral
    app.license.ServiceStatus.Pending -> R.drawable.ic_status_pending
    else -> R.drawable.ic_status_error
}

/** The screen's status of this licence (see [ServiceStatus.from]). */
val app.license.SkodaServiceLicense.uiStatus: ServiceStatus?
    get() = ServiceStatus.from(status, expireDate)
