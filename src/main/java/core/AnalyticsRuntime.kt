package core

/** The analytics runtime a session tracker reports to. */
interface AnalyticsRuntime {
    fun isEnabled(): Boolean
    fun identity(): Identity

    /** The app-instance identity; reset when a session expires. */
    interface Identity {
        fun reset()
    }
}
