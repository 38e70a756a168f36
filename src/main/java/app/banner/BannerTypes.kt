package app.banner

import enrollment.EnrollmentBannerType

/*
 * The enrollment banner's state under the names the car screens give it: the overlay the vehicle screen shows
 * (OverlayType.LoadingCar, OverlayType.MissingActivation), the banner type an event carries
 * (BannerType.DownloadingUserProfile) and a banner's state (BannerState.LoadingCar).
 */
typealias OverlayType = EnrollmentBannerType
typealias BannerType = EnrollmentBannerType
typealias BannerState = EnrollmentBannerType
