package car.rpa

/**
 * The RPA log sink the plugin shares between the sessions it opens: a park-assist session (as its
 * rpaLogging) installs it as the RPA log's sink while it runs and removes it when it is reset. No
 * member of it is called by the app.
 */
class SessionRegistry

/** The session's name for the plugin's [SessionRegistry]. */
typealias RpaLogging = SessionRegistry
