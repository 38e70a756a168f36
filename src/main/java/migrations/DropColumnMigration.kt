/*
 * Room builds each instance as one migration step: the constructor asks versionsOf for the start
 * and end version, and migrate then picks its work by the same variant. Variants 5 and 4 go
 * through rebuild, which runs create, copy, drop and rename in that order, and 5 also drops a
 * whole table afterwards. Variants 2 and 3 match no arm, so those steps only move the version
 * number. Any variant other than 5, 2 and 3 is given the 24 to 25 range.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema steps Room derived itself, where columns were dropped; [variant] picks the step and
 * with it the version range. SQLite cannot drop a column in place, so each changed table is
 * rebuilt: create the new shape, copy the kept columns, drop the old table, rename.
 *
 * - 5: version 6 to 7, ordered_vehicle loses spec_wheels and gains priority, ordered_render goes.
 * - 2: version 13 to 14 and 3: version 14 to 15, no table of the current schema changed its
 *   columns there.
 * - 4: version 24 to 25, air_conditioning_status trades running_requests for the three
 *   air_conditioning_running_request columns.
 */
class DropColumnMigration(private val variant: Int) :
    Migration(versionsOf(variant).first, versionsOf(variant).second) {

    override fun migrate(db: SupportSQLiteDatabase) {
        when (variant) {
            5 -> {
                // The kept list leaves out priority, so every copied row gets its DEFAULT 0.
                // spec_wheels has no column in the new shape, so its values are not carried over.
                rebuild(
                    db,
                    "ordered_vehicle",
                    "CREATE TABLE IF NOT EXISTS `_new_ordered_vehicle` (`commissionId` TEXT NOT NULL, `name` TEXT NOT NULL, `vin` TEXT, `dealerId` TEXT, `priority` INTEGER NOT NULL DEFAULT 0, `activationStatus` TEXT NOT NULL, `orderStatus` TEXT NOT NULL, `startDeliveryDate` TEXT, `endDeliveryDate` TEXT, `spec_model` TEXT, `spec_trimLevel` TEXT, `spec_engine` TEXT, `spec_exteriorColor` TEXT, `spec_interiorColor` TEXT, `spec_batteryCapacity` INTEGER, `spec_maxPerformanceInKW` INTEGER, `spec_wltpRangeInM` INTEGER, `spec_consumptionInLitPer100km` REAL, `spec_consumptionInkWhPer100km` REAL, `spec_consumptionInKgPer100km` REAL, PRIMARY KEY(`commissionId`))",
                    listOf(
                        "commissionId", "name", "vin", "dealerId", "activationStatus", "orderStatus",
                        "startDeliveryDate", "endDeliveryDate", "spec_model", "spec_trimLevel", "spec_engine",
                        "spec_exteriorColor", "spec_interiorColor", "spec_batteryCapacity", "spec_maxPerformanceInKW",
                        "spec_wltpRangeInM", "spec_consumptionInLitPer100km", "spec_consumptionInkWhPer100km",
                        "spec_consumptionInKgPer100km",
                    ),
                )
                // ordered_render is dropped without any copy, and IF EXISTS lets the step pass on
                // a database that never had it.
                db.execSQL("DROP TABLE IF EXISTS `ordered_render`")
            }
            // The three air_conditioning_running_request columns are not in the copy, so they
            // start as NULL in every row, and the values of running_requests are not carried over.
            4 -> rebuild(
                db,
                "air_conditioning_status",
                "CREATE TABLE IF NOT EXISTS `_new_air_conditioning_status` (`vin` TEXT NOT NULL, `state` TEXT NOT NULL, `window_heating_enabled` INTEGER, `target_temperature_at` TEXT, `air_conditioning_without_external_power` INTEGER, `air_conditioning_at_unlock` INTEGER, `steering_wheel_position` TEXT NOT NULL, `heater_source` TEXT NOT NULL, `charger_connection_state` TEXT, `air_conditioning_errors` TEXT NOT NULL, `car_captured_timestamp` TEXT, `target_temperature_value` REAL, `target_temperature_unit` TEXT, `window_heating_front` TEXT NOT NULL, `window_heating_rear` TEXT NOT NULL, `seat_heating_front_left` INTEGER, `seat_heating_front_right` INTEGER, `seat_heating_rear_left` INTEGER, `seat_heating_rear_right` INTEGER, `air_conditioning_running_request_value` TEXT, `air_conditioning_running_request_target_temperature_value` REAL, `air_conditioning_running_request_target_temperature_unit` TEXT, PRIMARY KEY(`vin`))",
                listOf(
                    "vin", "state", "window_heating_enabled", "target_temperature_at",
                    "air_conditioning_without_external_power", "air_conditioning_at_unlock", "steering_wheel_position",
                    "heater_source", "charger_connection_state", "air_conditioning_errors", "car_captured_timestamp",
                    "target_temperature_value", "target_temperature_unit", "window_heating_front", "window_heating_rear",
                    "seat_heating_front_left", "seat_heating_front_right", "seat_heating_rear_left",
                    "seat_heating_rear_right",
                ),
            )
            else -> Unit
        }
    }

    private fun rebuild(db: SupportSQLiteDatabase, table: String, create: String, kept: List<String>) {
        // Each name is quoted, so ["vin", "state"] becomes `vin`,`state`. The same text serves
        // both sides of the copy, which keeps the columns matched by position.
        val columns = kept.joinToString(",") { "`$it`" }
        db.execSQL(create)
        db.execSQL("INSERT INTO `_new_$table` ($columns) SELECT $columns FROM `$table`")
        // The old table is dropped only after its rows are in the new one; dropping it first would
        // lose them.
        db.execSQL("DROP TABLE `$table`")
        // The rename gives the new shape the old table name, so queries by that name reach it.
        db.execSQL("ALTER TABLE `_new_$table` RENAME TO `$table`")
    }

    private companion object {
        /**
         * This is a companion function because the superclass constructor call needs both versions
         * before the instance exists; that call uses it twice, once for each version.
         */
        fun versionsOf(variant: Int): Pair<Int, Int> = when (variant) {
            5 -> 6 to 7
            2 -> 13 to 14
            3 -> 14 to 15
            else -> 24 to 25
        }
    }
}
