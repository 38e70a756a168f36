/*
 * Exposes a Room database and the settings and waypoint accessors created over that same database
 * instance.
 */
package app.route

import solbevo.data.StatementQuery
import app.auth.token.TokenInsertionAdapter

class RouteDatabaseHolder(
    __db: androidx.room.RoomDatabase,
) {
    val database = __db
    val settingsDao = TokenInsertionAdapter(__db, 8)
    val waypointDao = StatementQuery(__db, 24)
}
