package timing

/**
 * The timer of a connection session: the session holds it while it runs and drops it when the
 * session is closed (the closing task sets it to null). Nothing in the app reads it through the
 * session.
 */
interface SessionTimer
