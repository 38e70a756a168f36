/*
 * Writes rows of five tables through one Room insertion adapter, with the table chosen by kind.
 * createQuery builds the SQL text for that kind, and bind fills its placeholders from the entity,
 * which it casts to the type the kind expects. The conflict clause is fixed when the adapter is
 * built, so one instance either replaces or aborts on a key clash. An entity of the wrong type for
 * the kind throws ClassCastException in bind.
 */
package app.auth.token

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.maptiles.MapTileTypeEntity
import app.render.db.CompositeRenderEntity
import app.render.db.CompositeRenderLayerEntity
import app.route.RouteSettingsEntity

/**
 * Insert adapter shared by several tables outside the application database's own adapter;
 * [kind] selects the table. [abortOnConflict] makes the insert fail on an existing key instead of
 * replacing the row. Kinds with no table of their own here write the `token` table.
 */
class TokenInsertionAdapter(
    database: RoomDatabase,
    @JvmField val kind: Int,
    @JvmField val abortOnConflict: Boolean = false,
) : EntityInsertionAdapter<Any>(database) {

    // The placeholders follow the bind indices of the branch of the same kind in bind.
    override fun createQuery(): String {
        // With abortOnConflict true the statement reads INSERT OR ABORT, so a duplicate key fails
        // the insert instead of overwriting the stored row.
        val conflict = if (abortOnConflict) "ABORT" else "REPLACE"
        return when (kind) {
            8 -> "INSERT OR $conflict INTO `route_settings` (`id`,`includeFerries`,`includeMotorways`,`includeTollRoads`,`includeBorderCrossings`,`deprature_enabled`,`deprature_percentage`,`charging_enabled`,`charging_percentage`,`arrival_enabled`,`arrival_percentage`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            9 -> "INSERT OR $conflict INTO `map_tile_type` (`id`,`type`) VALUES (?,?)"
            // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns a fresh rowid. For
            // example, a render with id 0 gets the next free id, while one with id 5 keeps 5.
            13 -> "INSERT OR $conflict INTO `composite_render` (`id`,`vehicle_id`,`vehicle_type`,`view_type`,`modifications_adjust_space_left`,`modifications_adjust_space_right`,`modifications_adjust_space_top`,`modifications_adjust_space_bottom`,`modifications_height_dip`,`modifications_flip_horizontal`,`modifications_anchor_to`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
            14 -> "INSERT OR $conflict INTO `composite_render_layer` (`id`,`composite_render_id`,`url`,`order`) VALUES (nullif(?, 0),?,?,?)"
            else -> "INSERT OR $conflict INTO `token` (`type`,`value`) VALUES (?,?)"
        }
    }

    /**
     * Bind indices are 1-based and must follow the column order of the same kind's query in
     * createQuery.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            8 -> {
                val settings = entity as RouteSettingsEntity
                statement.bindLong(1, settings.id.toLong())
                // Booleans are stored as 1 or 0, since SQLite has no boolean column type.
                statement.bindLong(2, if (settings.includeFerries) 1L else 0L)
                statement.bindLong(3, if (settings.includeMotorways) 1L else 0L)
                statement.bindLong(4, if (settings.includeTollRoads) 1L else 0L)
                statement.bindLong(5, if (settings.includeBorderCrossings) 1L else 0L)
                // Each battery level takes two columns: its switch, then its percentage.
                listOf(settings.departureBatteryLevel, settings.chargingPointBatteryLevel, settings.arrivalBatteryLevel)
                    .forEachIndexed { i, level ->
                        statement.bindLong(6 + 2 * i, if (level.enabled) 1L else 0L)
                        // For example, i=0 binds departure to 6 and 7, i=1 binds charging to 8 and
                        // 9, and i=2 binds arrival to 10 and 11. This matches the deprature,
                        // charging, arrival column pairs.
                        statement.bindLong(7 + 2 * i, level.percentage.toLong())
                    }
            }
            9 -> {
                val tile = entity as MapTileTypeEntity
                statement.bindLong(1, tile.id.toLong())
                statement.bindString(2, tile.type)
            }
            13 -> {
                val render = entity as CompositeRenderEntity
                statement.bindLong(1, render.id)
                statement.bindString(2, render.vehicleId)
                statement.bindString(3, render.vehicleType)
                statement.bindString(4, render.viewType)
                val modifications = render.modifications
                if (modifications == null) {
                    // Without modifications, all seven columns from 5 to 11 are bound NULL, so
                    // modifications_flip_horizontal is NULL here rather than 0.
                    for (index in 5..11) statement.bindNull(index)
                } else {
                    bindIntOrNull(statement, 5, modifications.adjustSpaceLeft)
                    bindIntOrNull(statement, 6, modifications.adjustSpaceRight)
                    bindIntOrNull(statement, 7, modifications.adjustSpaceTop)
                    bindIntOrNull(statement, 8, modifications.adjustSpaceBottom)
                    // The entity keeps no height; the column stays empty.
                    statement.bindNull(9)
                    statement.bindLong(10, if (modifications.flipHorizontal) 1L else 0L)
                    val anchorTo = modifications.anchorTo
                    // The anchor may be absent, so NULL is bound explicitly rather than passing a
                    // null string to bindString.
                    if (anchorTo == null) statement.bindNull(11) else statement.bindString(11, anchorTo)
                }
            }
            14 -> {
                val layer = entity as CompositeRenderLayerEntity
                statement.bindLong(1, layer.id)
                // renderId ties the layer to its composite_render row.
                statement.bindLong(2, layer.renderId)
                statement.bindString(3, layer.url)
                statement.bindLong(4, layer.order.toLong())
            }
            else -> {
                // Any kind other than 8, 9, 13 or 14 falls through to here and expects a
                // TokenEntity.
                val token = entity as TokenEntity
                statement.bindString(1, token.type)
                statement.bindString(2, token.value)
            }
        }
    }

    /**
     * A null Int becomes SQL NULL rather than 0, so a missing spacing stays distinguishable from a
     * zero one.
     */
    private fun bindIntOrNull(statement: SupportSQLiteStatement, index: Int, value: Int?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value.toLong())
    }
}
