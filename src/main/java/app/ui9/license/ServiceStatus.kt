package app.ui9.license

import java.time.LocalDate

/**
 * A service licence's status as the services screens show it (its icon and its expiry text),
 * derived from the backend's [app.license.ServiceStatus] and the licence's expiry date.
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
         * Assumption (the backend names no open-ended or legal states): a licensed service without
         * an expiry date is unlimited, with one it is active (expiring soon within
         * [EXPIRING_SOON_DAYS]); a prolongable one is expiring soon; an expired one is expired;
         * a service that is not licensed, pending or defect is kept by law (legal), expiring
         * when its date has passed.
         */
        @JvmStatic
        fun from(status: app.license.ServiceStatus, expireDate: LocalDate?): ServiceStatus {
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
                app.license.ServiceStatus.Defect ->
                    if (expireDate != null && expireDate.isBefore(today)) EXPIRING_LEGAL else LEGAL
            }
        }
    }
}

/** The screen's status of this licence (see [ServiceStatus.from]). */
val app.license.SkodaServiceLicense.uiStatus: ServiceStatus
    get() = ServiceStatus.from(status, expireDate)
