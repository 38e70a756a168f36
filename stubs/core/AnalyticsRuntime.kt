// Stand-in for internals of the Firebase Analytics measurement SDK that the app's merged code (app.ui3.FileResponseConverter)
// calls: the SDK has no public API for its session tracking and consent codes, so these types keep the shape that code uses.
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
