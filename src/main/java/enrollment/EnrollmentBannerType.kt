package enrollment

/** The state that the enrollment banner shows: not started, in progress, or done. */
enum class EnrollmentBannerType {
    Initial,
    Active,
    Completed;

    companion object {
        /**
         * The names under which the car screens show and report these states (their overlay,
         * progress and banner types): the car is loading and the user's profile is being downloaded
         * are the two in-progress states (shown alike), the car missing its activation the last.
         */
        @JvmField val LoadingCar = Initial
        @JvmField val DownloadingUserProfile = Active
        @JvmField val MissingActivation = Completed
    }
}
