package enrollment

/** The state that the enrollment banner shows: not started, in progress, or done. */
enum class EnrollmentBannerType {
    Initial,
    Active,
    Completed,
}
