package app.banner

import enrollment.EnrollmentBannerType

/**
 * A banner event waiting in the session's event slot: the banner type to show (null keeps the type shown), the
 * error that ended the step, if any, and when it was stored (the banner's poll gives up two minutes after it).
 * The banner view model's collectors read them; the service banner's filter reads the type as [state].
 */
data class BannerEmitter @JvmOverloads constructor(
    @JvmField val bannerType: EnrollmentBannerType?,
    @JvmField val error: Throwable?,
    @JvmField val timestamp: Long? = System.currentTimeMillis(),
) {
    /** The banner type under the name the service banner's filter reads. */
    val state: EnrollmentBannerType? get() = bannerType
}

/** The waiting banner event under the name the service banner's filter casts it to. */
typealias Banner = BannerEmitter
