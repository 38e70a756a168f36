package app.progress

import enrollment.EnrollmentBannerType

/** The step the garage reports while it loads a new car (ProgressStep.LoadingCar, DownloadingUserProfile). */
typealias ProgressStep = EnrollmentBannerType
