/*
 * Immutable banner state that derives service partner banner visibility from its own fields. Each
 * copy recomputes the flag, so swapping only the status still yields a consistent value.
 */
package banner

import enrollment.EnrollmentBannerType
import app.banner.ServicePartnerBanner
import app.state5.Listener

data class BannerState(
	val allowEmptyServicePartnerBanner: Boolean,
	val isEnrollmentBannerVisible: Boolean,
	val enrollmentBannerType: EnrollmentBannerType,
	val servicePartnerBannerStatus: BannerStatus?,
) : Listener {
	/**
	 * Computed once per instance and requires all three conditions. For example, allow=true,
	 * enrollment visible=false and a non-null status shows the banner, while a visible enrollment
	 * banner hides it.
	 */
	val showServicePartnerBanner = allowEmptyServicePartnerBanner && !isEnrollmentBannerVisible && servicePartnerBannerStatus != null

	override fun toString(): String =
		"State(allowEmptyServicePartnerBanner=" + allowEmptyServicePartnerBanner + ", isEnrollmentBannerVisible=" + isEnrollmentBannerVisible +
			", enrollmentBannerType=" + enrollmentBannerType + ", servicePartnerBannerStatus=" + servicePartnerBannerStatus + ")"

	/** This state with the service partner banner's [status] (ProcessingCollector kind 14): null hides the banner. */
	fun copy(status: BannerStatus?): BannerState = copy(servicePartnerBannerStatus = status)
}
