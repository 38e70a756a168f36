package app.ui5

import app.connection.ConnectionFacade
import dao.OfflineEventDao
import session.RpaSessionState

/**
 * The registry (dao) of a running park-assist session, through which the session's parts reach its
 * connection facade; null before the registry is set up.
 */
internal val RpaSessionState.client: OfflineEventDao?
    get() = eventDao

/** The connection facade that the session's start put in the registry's slots (all four hold it). */
internal val OfflineEventDao.facade: ConnectionFacade
    get() = primary as ConnectionFacade

/** What runs the session: the facade in its registry, or null before the registry is set up. */
internal val RpaSessionState.controller: Any?
    get() = eventDao?.primary
