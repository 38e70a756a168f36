package session

import dao.OfflineEventDao

/**
 * The park assist session that the display view model reads: the car it runs with ([vin]) and the
 * dao (registry) that holds its vehicle connection; NorreVik.attach publishes it.
 */
class RpaSessionState(@JvmField val vin: String, @JvmField val eventDao: OfflineEventDao?) : SessionState(eventDao)
