/*
 * Room uses this delegate to build, open and check the app database at the schema version passed
 * to the base class. createAllTables runs the statements in SCHEMA in list order. onValidateSchema
 * compares each live table with the column names that COLUMNS reads from those same CREATE
 * statements. dropAllTables drops every table named in TABLES and then hands the database to
 * onTablesDropped. SCHEMA is therefore the one source for creating, dropping and validating, so a
 * changed column or table only has to be edited in its CREATE statement. The tables and columns
 * that the migrations produce must still match the statements here.
 */
package openhelper

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase_Impl

/**
 * Creates, opens and checks the app database at schema version 26: the tables and indices of
 * every entity, in the form the migrations leave them.
 */
class CallbackFactory(private val database: ApplicationDatabase_Impl) : RoomOpenHelper.Delegate(26) {

    /**
     * Room calls this when the database file has no tables yet, and the statements are run in the
     * order they are listed.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Every index statement comes directly after its table, so each index is made on a table
        // that already exists. SQLite checks a foreign key's parent table only when rows are
        // written, so capability can be created before vehicle and charging_profile before
        // charging_profiles. Because every statement uses IF NOT EXISTS, running this on a
        // database that is partly built skips whatever is already there instead of failing.
        SCHEMA.forEach { db.execSQL(it) }
    }

    /**
     * TABLES is in SCHEMA order and holds only table names. Dropping a table in SQLite also drops
     * its indices, so the index statements need no DROP of their own.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // IF EXISTS lets this run on a database that lacks some of the tables, for example an
        // older or partly created file, without throwing.
        TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
        // This is called only after every table is gone, so the handler sees an empty schema.
        database.onTablesDropped(db)
    }

    /**
     * This forwards to the database class, which receives the freshly created database after the
     * tables have been built.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        database.onDatabaseCreated(db)
    }

    /**
     * This forwards each opening of the database to the database class.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onDatabaseOpened(db)
    }

    /**
     * A table is valid when it exists with at least every column this schema gives it; a missing
     * table or column names the first one found.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // COLUMNS comes from associate, which keeps insertion order, so tables are checked in
        // SCHEMA order and the first one with a gap decides the result. Only column names are
        // checked: types, NOT NULL, defaults, keys, foreign keys and indices are not compared, and
        // extra columns in the live table are ignored.
        for ((table, columns) in COLUMNS) {
            // The set is rebuilt for each table so that names from one table never count toward
            // another.
            val found = mutableSetOf<String>()
            db.query("PRAGMA table_info(`$table`)").use { cursor ->
                val name = cursor.getColumnIndexOrThrow("name")
                while (cursor.moveToNext()) found += cursor.getString(name)
            }
            // This is a set difference, schema columns minus live columns. For example, if widget
            // exists without isInMotion, missing is [isInMotion] and the result below reads
            // "widget: missing columns [isInMotion]".
            val missing = columns - found
            // All missing columns of this one table are reported, but the tables after it are not
            // checked.
            if (missing.isNotEmpty()) {
                // A false result makes Room reject the open with this message.
                return RoomOpenHelper.ValidationResult(false, "$table: missing columns $missing")
            }
        }
        // The null message comes with a passing result: every table has at least the columns that
        // its CREATE statement names.
        return RoomOpenHelper.ValidationResult(true, null)
    }

    /**
     * Property initializers run in the order they are written, so SCHEMA must stay above TABLES
     * and COLUMNS. If it were moved below them, they would read it before it is set.
     */
    companion object {
        /** CREATE statements of every table, each followed by its indices. */
        val SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS `air_conditioning_status` (`vin` TEXT NOT NULL, `state` TEXT NOT NULL, `window_heating_enabled` INTEGER, `target_temperature_at` TEXT, `air_conditioning_without_external_power` INTEGER, `air_conditioning_at_unlock` INTEGER, `steering_wheel_position` TEXT NOT NULL, `heater_source` TEXT NOT NULL, `charger_connection_state` TEXT, `air_conditioning_errors` TEXT NOT NULL, `car_captured_timestamp` TEXT, `target_temperature_value` REAL, `target_temperature_unit` TEXT, `window_heating_front` TEXT NOT NULL, `window_heating_rear` TEXT NOT NULL, `seat_heating_front_left` INTEGER, `seat_heating_front_right` INTEGER, `seat_heating_rear_left` INTEGER, `seat_heating_rear_right` INTEGER, `air_conditioning_running_request_value` TEXT, `air_conditioning_running_request_target_temperature_value` REAL, `air_conditioning_running_request_target_temperature_unit` TEXT, PRIMARY KEY(`vin`))",
            "CREATE TABLE IF NOT EXISTS `air_conditioning_timers` (`id` INTEGER NOT NULL, `vin` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `time` TEXT NOT NULL, `type` TEXT NOT NULL, `days` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`vin`) REFERENCES `air_conditioning_status`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_air_conditioning_timers_vin` ON `air_conditioning_timers` (`vin`)",
            "CREATE TABLE IF NOT EXISTS `active_ventilation_status` (`vin` TEXT NOT NULL, `estimated_to_reach_target` TEXT, `state` TEXT NOT NULL, `duration` INTEGER NOT NULL, `car_captured_timestamp` TEXT, PRIMARY KEY(`vin`))",
            "CREATE TABLE IF NOT EXISTS `active_ventilation_timers` (`id` INTEGER NOT NULL, `vin` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `time` TEXT NOT NULL, `type` TEXT NOT NULL, `days` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`vin`) REFERENCES `active_ventilation_status`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_active_ventilation_timers_vin` ON `active_ventilation_timers` (`vin`)",
            "CREATE TABLE IF NOT EXISTS `auxiliary_heating_status` (`vin` TEXT NOT NULL, `estimated_date_time_to_reach_target_temperature` TEXT, `state` TEXT NOT NULL, `duration` INTEGER NOT NULL, `start_mode` TEXT NOT NULL, `heating_errors` TEXT, `car_captured_timestamp` TEXT, `target_temperature_value` REAL, `target_temperature_unit` TEXT, PRIMARY KEY(`vin`))",
            "CREATE TABLE IF NOT EXISTS `auxiliary_heating_timers` (`id` INTEGER NOT NULL, `vin` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `time` TEXT NOT NULL, `type` TEXT NOT NULL, `days` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`vin`) REFERENCES `auxiliary_heating_status`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_auxiliary_heating_timers_vin` ON `auxiliary_heating_timers` (`vin`)",
            "CREATE TABLE IF NOT EXISTS `capability` (`id` TEXT NOT NULL, `serviceExpiration` TEXT, `statuses` TEXT, `vin` TEXT NOT NULL, PRIMARY KEY(`id`, `vin`), FOREIGN KEY(`vin`) REFERENCES `vehicle`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_capability_vin` ON `capability` (`vin`)",
            "CREATE TABLE IF NOT EXISTS `capability_error` (`type` TEXT NOT NULL, `description` TEXT, `vin` TEXT NOT NULL, PRIMARY KEY(`type`, `vin`), FOREIGN KEY(`vin`) REFERENCES `vehicle`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_capability_error_vin` ON `capability_error` (`vin`)",
            "CREATE TABLE IF NOT EXISTS `charging_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` INTEGER NOT NULL, `vin` TEXT NOT NULL, `name` TEXT NOT NULL, `settings_min_battery_charged_state` INTEGER, `settings_target_charged_state` INTEGER, `settings_reduced_current_active` INTEGER, `settings_cable_lock_active` INTEGER, FOREIGN KEY(`vin`) REFERENCES `charging_profiles`(`vin`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_charging_profile_profile_id_vin` ON `charging_profile` (`profile_id`, `vin`)",
            "CREATE INDEX IF NOT EXISTS `index_charging_profile_vin` ON `charging_profile` (`vin`)",
            "CREATE TABLE IF NOT EXISTS `charging_profile_charging_time` (`id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, PRIMARY KEY(`id`, `profile_id`), FOREIGN KEY(`profile_id`) REFERENCES `charging_profile`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_charging_profile_charging_time_profile_id` ON `charging_profile_charging_time` (`profile_id`)",
            "CREATE TABLE IF NOT EXISTS `charging_profiles` (`vin` TEXT NOT NULL, `current_profile_id` INTEGER, `next_timer_time` TEXT, `car_captured_timestamp` TEXT, PRIMARY KEY(`vin`))",
            "CREATE TABLE IF NOT EXISTS `charging_profile_timer` (`id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `time` TEXT NOT NULL, `type` TEXT NOT NULL, `days` TEXT NOT NULL, PRIMARY KEY(`id`, `profile_id`), FOREIGN KEY(`profile_id`) REFERENCES `charging_profile`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_charging_profile_timer_profile_id` ON `charging_profile_timer` (`profile_id`)",
            "CREATE TABLE IF NOT EXISTS `composite_render` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicle_id` TEXT NOT NULL, `vehicle_type` TEXT NOT NULL, `view_type` TEXT NOT NULL, `modifications_adjust_space_left` INTEGER, `modifications_adjust_space_right` INTEGER, `modifications_adjust_space_top` INTEGER, `modifications_adjust_space_bottom` INTEGER, `modifications_height_dip` INTEGER, `modifications_flip_horizontal` INTEGER, `modifications_anchor_to` TEXT)",
            "CREATE TABLE IF NOT EXISTS `composite_render_layer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `composite_render_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `order` INTEGER NOT NULL, FOREIGN KEY(`composite_render_id`) REFERENCES `composite_render`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_composite_render_layer_composite_render_id` ON `composite_render_layer` (`composite_render_id`)",
            "CREATE TABLE IF NOT EXISTS `vehicle` (`vin` TEXT NOT NULL, `systemModelId` TEXT NOT NULL, `name` TEXT, `title` TEXT NOT NULL, `licensePlate` TEXT, `state` TEXT NOT NULL, `devicePlatform` TEXT NOT NULL, `priority` INTEGER NOT NULL, `spec_title` TEXT, `spec_systemCode` TEXT, `spec_systemModelId` TEXT, `spec_model` TEXT, `spec_manufacturingDate` TEXT, `spec_gearboxType` TEXT, `spec_modelYear` TEXT, `spec_body` TEXT, `spec_batteryCapacity` INTEGER, `spec_trimLevel` TEXT, `spec_maxChargingPowerInKW` INTEGER, `spec_enginepowerInKW` INTEGER, `spec_enginetype` TEXT, `spec_enginecapacityInLiters` REAL, `servicePartner_id` TEXT, `softwareVersion` TEXT DEFAULT NULL, `isWorkshopMode` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`vin`))",
            "CREATE TABLE IF NOT EXISTS `departure_plan` (`vin` TEXT NOT NULL, `target_temperature_celsius` REAL, `min_battery_charged_state_percent` INTEGER, `first_occurring_timer_id` INTEGER, `car_captured_timestamp` TEXT, PRIMARY KEY(`vin`))",
            "CREATE TABLE IF NOT EXISTS `departure_timer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vin` TEXT NOT NULL, `index` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `is_charging_enabled` INTEGER NOT NULL, `is_air_conditioning_enabled` INTEGER NOT NULL, `target_charged_state` INTEGER, `timer_id` INTEGER NOT NULL, `timer_enabled` INTEGER NOT NULL, `timer_time` TEXT NOT NULL, `timer_type` TEXT NOT NULL, `timer_days` TEXT NOT NULL, FOREIGN KEY(`vin`) REFERENCES `departure_plan`(`vin`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_departure_timer_vin` ON `departure_timer` (`vin`)",
            "CREATE TABLE IF NOT EXISTS `departure_charging_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timer_id` INTEGER NOT NULL, `charging_time_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, FOREIGN KEY(`timer_id`) REFERENCES `departure_timer`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_departure_charging_time_timer_id` ON `departure_charging_time` (`timer_id`)",
            "CREATE TABLE IF NOT EXISTS `charging` (`vin` TEXT NOT NULL, `battery_care_mode` TEXT, `in_saved_location` INTEGER NOT NULL, `charging_errors` TEXT, `battery_statuscurrent_charged_state` INTEGER, `battery_statuscruising_range_electric` INTEGER, `charging_settings_charge_current` TEXT, `charging_settings_plug_unlock` TEXT, `charging_settings_target_charged_state` INTEGER, `charging_status_charging_state` TEXT, `charging_status_charging_type` TEXT, `charging_status_charge_power` INTEGER, `charging_status_remaining_time_to_complete` INTEGER, `charge_mode_settings_available_charge_modes` TEXT, `charge_mode_settings_preferred_charge_mode` TEXT, `car_captured_timestamp` TEXT DEFAULT NULL, PRIMARY KEY(`vin`))",
            "CREATE TABLE IF NOT EXISTS `map_tile_type` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `network_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `service_label` TEXT NOT NULL, `exception` TEXT NOT NULL, `response_body` TEXT NOT NULL, `response_code` INTEGER NOT NULL, `response_headers` TEXT NOT NULL, `response_message` TEXT NOT NULL, `response_time` INTEGER NOT NULL, `response_url` TEXT NOT NULL, `request_body` TEXT NOT NULL, `request_headers` TEXT NOT NULL, `request_method` TEXT NOT NULL, `request_protocol` TEXT NOT NULL, `request_state` TEXT NOT NULL, `request_url` TEXT NOT NULL, `log_type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `ordered_vehicle` (`commissionId` TEXT NOT NULL, `name` TEXT NOT NULL, `vin` TEXT, `dealerId` TEXT, `priority` INTEGER NOT NULL DEFAULT 0, `activationStatus` TEXT NOT NULL, `orderStatus` TEXT NOT NULL, `startDeliveryDate` TEXT, `endDeliveryDate` TEXT, `spec_model` TEXT, `spec_trimLevel` TEXT, `spec_engine` TEXT, `spec_exteriorColor` TEXT, `spec_interiorColor` TEXT, `spec_batteryCapacity` INTEGER, `spec_maxPerformanceInKW` INTEGER, `spec_wltpRangeInM` INTEGER, `spec_consumptionInLitPer100km` REAL, `spec_consumptionInkWhPer100km` REAL, `spec_consumptionInKgPer100km` REAL, PRIMARY KEY(`commissionId`))",
            "CREATE TABLE IF NOT EXISTS `order_checkpoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderStatus` TEXT NOT NULL, `date` TEXT, `startEstimatedDate` TEXT, `endEstimatedDate` TEXT, `commissionId` TEXT NOT NULL, FOREIGN KEY(`commissionId`) REFERENCES `ordered_vehicle`(`commissionId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_order_checkpoint_commissionId` ON `order_checkpoint` (`commissionId`)",
            "CREATE TABLE IF NOT EXISTS `range_ice` (`vin` TEXT NOT NULL, `car_type` TEXT NOT NULL, `ad_blue_range` INTEGER, `total_range` INTEGER, `primary_engine_engine_type` TEXT NOT NULL, `primary_engine_current_soc_in_pct` INTEGER, `primary_engine_current_fuel_level_pct` INTEGER, `primary_engine_remaining_range` INTEGER, `secondary_engine_engine_type` TEXT, `secondary_engine_current_soc_in_pct` INTEGER, `secondary_engine_current_fuel_level_pct` INTEGER, `secondary_engine_remaining_range` INTEGER, `car_captured_timestamp` TEXT DEFAULT NULL, PRIMARY KEY(`vin`))",
            "CREATE TABLE IF NOT EXISTS `recent_places` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))",
            "CREATE TABLE IF NOT EXISTS `route_settings` (`id` INTEGER NOT NULL, `includeFerries` INTEGER NOT NULL, `includeMotorways` INTEGER NOT NULL, `includeTollRoads` INTEGER NOT NULL, `includeBorderCrossings` INTEGER NOT NULL, `deprature_enabled` INTEGER NOT NULL, `deprature_percentage` INTEGER NOT NULL, `charging_enabled` INTEGER NOT NULL, `charging_percentage` INTEGER NOT NULL, `arrival_enabled` INTEGER NOT NULL, `arrival_percentage` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `token` (`type` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`type`))",
            "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `nickname` TEXT, `countryCode` TEXT, `preferredLanguageCode` TEXT, `dateOfBirth` TEXT, `phone` TEXT, `preferredContactChannel` TEXT, `profilePictureUrl` TEXT, `billingAddressCountry` TEXT DEFAULT NULL, `billingAddressCity` TEXT DEFAULT NULL, `billingAddressStreet` TEXT DEFAULT NULL, `billingAddressHouseNumber` TEXT DEFAULT NULL, `billingAddressZipCode` TEXT DEFAULT NULL, `capabilityIds` TEXT DEFAULT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `user_preferences` (`id` INTEGER NOT NULL, `themeType` TEXT NOT NULL, `unitsType` TEXT NOT NULL, `automaticWakeUp` INTEGER DEFAULT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `vehicle_backups_notice` (`vin` TEXT NOT NULL, PRIMARY KEY(`vin`))",
            "CREATE TABLE IF NOT EXISTS `vehicle_fuel_level` (`vin` TEXT NOT NULL, `fuel_type` TEXT NOT NULL, `fuel_level_pct` INTEGER NOT NULL, `last_notification_date` TEXT, PRIMARY KEY(`vin`, `fuel_type`))",
            "CREATE TABLE IF NOT EXISTS `vehicle_status` (`vin` TEXT NOT NULL, `overall_status_doors` TEXT NOT NULL, `overall_status_windows` TEXT NOT NULL, `overall_status_locked` TEXT NOT NULL, `overall_status_lights` TEXT NOT NULL, `overall_status_doors_locked` TEXT NOT NULL, `overall_status_doors_open` TEXT NOT NULL, `detail_status_sun_roof_status` TEXT NOT NULL, `detail_status_trunk_status` TEXT NOT NULL, `detail_status_bonnet_status` TEXT NOT NULL, `render_light_mode_one_x` TEXT, `render_light_mode_one_and_half_x` TEXT, `render_light_mode_two_x` TEXT, `render_light_mode_three_x` TEXT, `render_dark_mode_one_x` TEXT, `render_dark_mode_one_and_half_x` TEXT, `render_dark_mode_two_x` TEXT, `render_dark_mode_three_x` TEXT, `car_captured_timestamp` TEXT DEFAULT NULL, PRIMARY KEY(`vin`))",
            "CREATE TABLE IF NOT EXISTS `widget` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `render` TEXT, `licencePlate` TEXT, `isDoorLocked` INTEGER, `isCharging` INTEGER NOT NULL, `drivingRange` INTEGER, `remainingCharging` INTEGER, `battery` INTEGER, `updated` TEXT NOT NULL, `parkingAddress` TEXT DEFAULT NULL, `parkingMapUrl` TEXT DEFAULT NULL, `isInMotion` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))",
        )

        /** Every table, in the order of [SCHEMA]. */
        val TABLES: List<String> = SCHEMA.filter { it.startsWith("CREATE TABLE") }
            .map { it.substringAfter('`').substringBefore('`') }

        /** The columns of every table, read from its CREATE statement. */
        private val COLUMNS: Map<String, Set<String>> = SCHEMA.filter { it.startsWith("CREATE TABLE") }
            .associate { statement ->
                val body = statement.substringAfter('(').substringBeforeLast(')')
                // The body runs from the first ( to the last ), so a trailing " )" after a foreign
                // key still closes it. Splitting on ", " gives one piece per column definition or
                // constraint. Pieces that start with PRIMARY or FOREIGN are dropped by the
                // backtick filter, and a column name is taken from its first backticked word. A
                // two-column key such as PRIMARY KEY(`id`, `vin`) leaves a piece "`vin`)" that
                // passes the filter, but each such name in SCHEMA is already a declared column of
                // its table, so the set absorbs the repeat.
                val columns = body.split(", ")
                    .filter { it.startsWith("`") }
                    .map { it.substringAfter('`').substringBefore('`') }
                // The table name is the first backticked word, because every entry that passes the
                // filter begins "CREATE TABLE IF NOT EXISTS `name`". TABLES uses the same rule.
                statement.substringAfter('`').substringBefore('`') to columns.toSet()
            }
    }
}
