package session

import dao.OfflineEventDao

/**
 * A running park assist session: the dao that holds its vehicle connection, or null before one
 * is set up.
 */
open class SessionState(val offlineEventDao: OfflineEventDao?)
