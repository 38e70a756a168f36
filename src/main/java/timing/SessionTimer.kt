package timing

/**
 * The timer of a connection session (app.connection.ConnectionSession.timer): the session holds
 * it while it runs and drops it when the session is closed (app.parking.ActionFactory's closing
 * branch sets it to null). Nothing in the app reads it through the session.
 */
interface SessionTimer
