package remoteconfigsetup

/** Settings of the app's Firebase Remote Config. */
object RemoteConfigDefaults {
    /** Minimum interval between two fetches, in seconds: Firebase's default of twelve hours. */
    const val interval: Long = 12 * 60 * 60
}
