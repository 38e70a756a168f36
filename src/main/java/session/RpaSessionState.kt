package session

import dao.OfflineEventDao

/**
 * The park assist session that the display view model reads: the dao of its vehicle connection and
 * the controller that runs it.
 */
class RpaSessionState(@JvmField val eventDao: OfflineEventDao?, val controller: Any) : SessionState(eventDao)
