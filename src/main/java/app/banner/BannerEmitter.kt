package app.banner

import enrollment.EnrollmentBannerType

/**
 * A banner event waiting in the session's event slot: the banner type to show (null keeps the type shown) and
 * the error that ended the step, if any. The banner view model's collector reads both.
 */
data class BannerEmitter(
    @JvmField val bannerType: EnrollmentBannerType?,
    @JvmField val error: Throwable?,
)
