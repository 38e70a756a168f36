/*
 * Applies one fixed batch of SQLite schema or data changes to a Room database when Room runs this
 * migration between its start and end versions. The step is picked only by the `variant`
 * constructor argument, not by the version numbers. Most batches add tables or columns; several
 * rebuild an existing table to change its foreign keys or indexes. Some batches expect tables
 * created by other variants: 1 and 2 alter `widget` from 19, 8 alters tables from 5, 6 and 7, 13
 * rebuilds tables from 12, and 14 rebuilds tables from 3, 10 and 17. The registered migrations
 * must therefore run in that order.
 */
package app.navigation4

import androidx.room.util.foreignKeyCheck
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase


/**
 * Holds the Room version pair that Room uses to pick this migration, plus the `variant` that
 * selects the SQL to run; the same class is reused for every step by giving each instance a
 * different `variant`.
 */
class VehicleDatabaseMigration(startVersion: Int,
                               endVersion: Int,
                               val variant: Int) : Migration(startVersion, endVersion) {
  /**
   * Room calls this with the open database when moving from startVersion to endVersion; each
   * branch only runs `execSQL` statements, plus `foreignKeyCheck` in the rebuild branches, so any
   * SQL error thrown here aborts the upgrade.
   */
  override fun migrate(database: SupportSQLiteDatabase) {
    // Each `run` block below is one independent step; only the block matching `variant` executes,
    // and values 0 through 19 each have their own branch.
    when (variant) {
      0 -> run {
        // Data-only step: rows whose `log_type` is 'SilentMessage' become 'AsyncEvent' and all
        // other rows are untouched, so running it a second time changes nothing.
        database.execSQL("UPDATE network_log SET log_type = 'AsyncEvent' WHERE log_type = 'SilentMessage'")
      }

      // Depends on `widget` already existing, which variant 19 creates; `ALTER TABLE` fails if the
      // table is missing.
      1 -> run {
        // Add parking fields to widget table
        database.execSQL("ALTER TABLE `widget` ADD COLUMN `parkingAddress` TEXT DEFAULT NULL")
        // Both new columns are nullable with a NULL default, so existing widget rows simply read
        // NULL for them.
        database.execSQL("ALTER TABLE `widget` ADD COLUMN `parkingMapUrl` TEXT DEFAULT NULL")

        // Create route_settings table
        database.execSQL("CREATE TABLE IF NOT EXISTS `route_settings` (`id` INTEGER NOT NULL, `includeFerries` INTEGER NOT NULL, `includeMotorways` INTEGER NOT NULL, `includeTollRoads` INTEGER NOT NULL, `includeBorderCrossings` INTEGER NOT NULL, `deprature_enabled` INTEGER NOT NULL, `deprature_percentage` INTEGER NOT NULL, `charging_enabled` INTEGER NOT NULL, `charging_percentage` INTEGER NOT NULL, `arrival_enabled` INTEGER NOT NULL, `arrival_percentage` INTEGER NOT NULL, PRIMARY KEY(`id`))")
      }

      // Adding a NOT NULL column through `ALTER TABLE` needs a non-null default in SQLite, so the
      // default given here is what fills every existing widget row.
      2 -> run {
        // Add widget motion field
        database.execSQL("ALTER TABLE `widget` ADD COLUMN `isInMotion` INTEGER NOT NULL DEFAULT false")

        // Create vehicle_fuel_level table for fuel notifications tracking
        database.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_fuel_level` (`vin` TEXT NOT NULL, `fuel_type` TEXT NOT NULL, `fuel_level_pct` INTEGER NOT NULL, `last_notification_date` TEXT, PRIMARY KEY(`vin`, `fuel_type`))")
      }

      // `order` is quoted with backticks in the layer table because it is an SQL keyword; without
      // the quoting the CREATE statement would not parse.
      3 -> run {
        // Create composite_render table
        database.execSQL("CREATE TABLE IF NOT EXISTS `composite_render` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicle_id` TEXT NOT NULL, `vehicle_type` TEXT NOT NULL, `view_type` TEXT NOT NULL, `modifications_adjust_space_left` INTEGER, `modifications_adjust_space_right` INTEGER, `modifications_adjust_space_top` INTEGER, `modifications_adjust_space_bottom` INTEGER, `modifications_height_dip` INTEGER, `modifications_flip_horizontal` INTEGER, `modifications_anchor_to` TEXT)")

        // Create composite_render_layer table
        database.execSQL("CREATE TABLE IF NOT EXISTS `composite_render_layer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `composite_render_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `view_point` TEXT NOT NULL, `order` INTEGER NOT NULL, FOREIGN KEY(`composite_render_id`) REFERENCES `composite_render`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
      }

      // SQLite cannot add a foreign key to an existing table, so each table is rebuilt: create a
      // `_new_` copy with the constraint, copy the rows, drop the old table, then rename the copy
      // into its place.
      4 -> run {
        // Add foreign key constraints to capability and capability_error tables
        // Need to recreate tables with ON DELETE CASCADE constraints
        
        // Migrate capability table
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_capability` (`id` TEXT NOT NULL, `serviceExpiration` TEXT, `statuses` TEXT, `vin` TEXT NOT NULL, PRIMARY KEY(`id`, `vin`), FOREIGN KEY(`vin`) REFERENCES `vehicle`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        
        // Columns are listed explicitly on both sides so values land in the matching columns
        // regardless of the column order in the old table.
        database.execSQL("INSERT INTO `_new_capability` (`id`,`serviceExpiration`,`statuses`,`vin`) SELECT `id`,`serviceExpiration`,`statuses`,`vin` FROM `capability`")
        
        // The old table has to be dropped before the rename, because the rename target name must
        // be free; dropping it also removes any indexes that were on it.
        database.execSQL("DROP TABLE `capability`")
        // After the rename, the rebuilt table carries the original name, so queries that use
        // `capability` keep working and now see the cascading foreign key.
        database.execSQL("ALTER TABLE `_new_capability` RENAME TO `capability`")
        // Checks the copied rows against the new foreign key: a capability row whose `vin` has no
        // matching `vehicle` row makes this throw, which aborts the migration.
        foreignKeyCheck(database, "capability")

        // Migrate capability_error table
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_capability_error` (`type` TEXT NOT NULL, `description` TEXT, `vin` TEXT NOT NULL, PRIMARY KEY(`type`, `vin`), FOREIGN KEY(`vin`) REFERENCES `vehicle`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        
        // Same copy step as for capability; the composite primary key (`type`, `vin`) allows one
        // error row per type for each vehicle.
        database.execSQL("INSERT INTO `_new_capability_error` (`type`,`description`,`vin`) SELECT `type`,`description`,`vin` FROM `capability_error`")
        
        // The drop and rename follow the same order as the capability rebuild above, for the same
        // reason.
        database.execSQL("DROP TABLE `capability_error`")
        database.execSQL("ALTER TABLE `_new_capability_error` RENAME TO `capability_error`")
        // Fails the migration if any copied error row references a `vin` that is missing from
        // `vehicle`.
        foreignKeyCheck(database, "capability_error")
      }

      // Creates a one-row-per-vehicle status table; the ten NOT NULL text columns have no
      // defaults, so every insert must supply them, while the render URL columns may be NULL.
      5 -> run {
        // Schritt 1: Neue Tabelle vehicle_status erstellen
        database.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_status` (" +
          "`vin` TEXT NOT NULL, " +
          "`overall_status_doors` TEXT NOT NULL, " +
          "`overall_status_windows` TEXT NOT NULL, " +
          "`overall_status_locked` TEXT NOT NULL, " +
          "`overall_status_lights` TEXT NOT NULL, " +
          "`overall_status_doors_locked` TEXT NOT NULL, " +
          "`overall_status_doors_open` TEXT NOT NULL, " +
          "`detail_status_sun_roof_status` TEXT NOT NULL, " +
          "`detail_status_trunk_status` TEXT NOT NULL, " +
          "`detail_status_bonnet_status` TEXT NOT NULL, " +
          "`render_light_mode_one_x` TEXT, " +
          "`render_light_mode_one_and_half_x` TEXT, " +
          "`render_light_mode_two_x` TEXT, " +
          "`render_light_mode_three_x` TEXT, " +
          "`render_dark_mode_one_x` TEXT, " +
          "`render_dark_mode_one_and_half_x` TEXT, " +
          "`render_dark_mode_two_x` TEXT, " +
          "`render_dark_mode_three_x` TEXT, " +
          "PRIMARY KEY(`vin`))")
      }

      // One row per `vin`; only `vin` and `in_saved_location` are NOT NULL, so a partial charging
      // snapshot can be stored with the other fields left NULL.
      6 -> run {
        // Schritt 1: Neue Tabelle charging erstellen
        database.execSQL("CREATE TABLE IF NOT EXISTS `charging` (`vin` TEXT NOT NULL, " +
          "`battery_care_mode` TEXT, `in_saved_location` INTEGER NOT NULL, " +
          "`charging_errors` TEXT, `battery_statuscurrent_charged_state` INTEGER, " +
          "`battery_statuscruising_range_electric` INTEGER, `charging_settings_charge_current` TEXT, " +
          "`charging_settings_plug_unlock` TEXT, `charging_settings_target_charged_state` INTEGER, " +
          "`charging_status_charging_state` TEXT, `charging_status_charging_type` TEXT, " +
          "`charging_status_charge_power` INTEGER, `charging_status_remaining_time_to_complete` INTEGER, " +
          "`charge_mode_settings_available_charge_modes` TEXT, " +
          "`charge_mode_settings_preferred_charge_mode` TEXT, " +
          "PRIMARY KEY(`vin`))")
      }


      // Creates one row per vehicle for range data split into a primary and a secondary engine;
      // only the primary engine type is required.
      7 -> run {
        // `car_captured_timestamp` is not declared here; variant 8 adds it later through `ALTER
        // TABLE`.
        database.execSQL("CREATE TABLE IF NOT EXISTS `range_ice` (`vin` TEXT NOT NULL, " +
          "`car_type` TEXT NOT NULL, `ad_blue_range` INTEGER, `total_range` INTEGER, " +
          "`primary_engine_engine_type` TEXT NOT NULL, `primary_engine_current_soc_in_pct` INTEGER, " +
          "`primary_engine_current_fuel_level_pct` INTEGER, " +
          "`primary_engine_remaining_range` INTEGER, " +
          "`secondary_engine_engine_type` TEXT, `secondary_engine_current_soc_in_pct` INTEGER, " +
          "`secondary_engine_current_fuel_level_pct` INTEGER, " +
          "`secondary_engine_remaining_range` INTEGER, " +
          "PRIMARY KEY(`vin`))")
      }

      // Requires the `charging`, `range_ice` and `vehicle_status` tables from variants 6, 7 and 5;
      // if any of them is missing, its `ALTER` throws.
      8 -> run {
        // The new timestamp columns are nullable with a NULL default, so rows that already exist
        // read NULL until they are next written.
        database.execSQL("ALTER TABLE `charging` ADD COLUMN `car_captured_timestamp` TEXT DEFAULT NULL")
        database.execSQL("ALTER TABLE `range_ice` ADD COLUMN `car_captured_timestamp` TEXT DEFAULT NULL")
        database.execSQL("ALTER TABLE `vehicle_status` ADD COLUMN `car_captured_timestamp` TEXT DEFAULT NULL")
      }

      // This step deliberately executes no SQL, so Room only advances the version number.
      9 -> run {

      }

      // Creates three parent and child pairs, each made of a status table keyed by `vin` and a
      // timers table whose `vin` references it with ON DELETE CASCADE. When foreign-key
      // enforcement is on, deleting a vehicle's status row also deletes its timers. The air
      // conditioning and ventilation timers get a `vin` index here; the auxiliary heating timers
      // get theirs only in variant 14.
      10 -> run {
        // Air Conditioning Migration

        // Create air_conditioning_status table
        database.execSQL("CREATE TABLE IF NOT EXISTS `air_conditioning_status` (" +
          "`vin` TEXT NOT NULL, " +
          "`state` TEXT NOT NULL, " +
          "`window_heating_enabled` INTEGER, " +
          "`target_temperature_at` TEXT, " +
          "`air_conditioning_without_external_power` INTEGER, " +
          "`air_conditioning_at_unlock` INTEGER, " +
          "`steering_wheel_position` TEXT NOT NULL, " +
          "`heater_source` TEXT NOT NULL, " +
          "`charger_connection_state` TEXT, " +
          "`air_conditioning_errors` TEXT NOT NULL, " +
          "`running_requests` TEXT NOT NULL, " +
          "`car_captured_timestamp` TEXT, " +
          "`target_temperature_value` REAL, " +
          "`target_temperature_unit` TEXT, " +
          "`window_heating_front` TEXT NOT NULL, " +
          "`window_heating_rear` TEXT NOT NULL, " +
          "`seat_heating_front_left` INTEGER, " +
          "`seat_heating_front_right` INTEGER, " +
          "`seat_heating_rear_left` INTEGER, " +
          "`seat_heating_rear_right` INTEGER, " +
          "PRIMARY KEY(`vin`))")

        // Create air_conditioning_timers table
        database.execSQL("CREATE TABLE IF NOT EXISTS `air_conditioning_timers` (" +
          "`id` INTEGER NOT NULL, " +
          "`vin` TEXT NOT NULL, " +
          "`enabled` INTEGER NOT NULL, " +
          "`time` TEXT NOT NULL, " +
          "`type` TEXT NOT NULL, " +
          "`days` TEXT NOT NULL, " +
          "PRIMARY KEY(`id`), " +
          "FOREIGN KEY(`vin`) REFERENCES `air_conditioning_status`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE" +
          " )")

        // Add Indexes manually
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_air_conditioning_timers_vin` ON `air_conditioning_timers` (`vin`)")

        // Active Ventilation Migration

        // Create active_ventilation_status table
        database.execSQL(
          "CREATE TABLE IF NOT EXISTS `active_ventilation_status` (" +
            "`vin` TEXT NOT NULL, " +
            "`estimated_to_reach_target` TEXT, " +
            "`state` TEXT NOT NULL, " +
            "`duration` INTEGER NOT NULL, " +
            "`car_captured_timestamp` TEXT, " +
            "PRIMARY KEY(`vin`))")
        // Create active_ventilation_timers table
        database.execSQL(
          "CREATE TABLE IF NOT EXISTS `active_ventilation_timers` (" +
            "`id` INTEGER NOT NULL, " +
            "`vin` TEXT NOT NULL, " +
            "`enabled` INTEGER NOT NULL, " +
            "`time` TEXT NOT NULL, " +
            "`type` TEXT NOT NULL, " +
            "`days` TEXT NOT NULL, " +
            "PRIMARY KEY(`id`), " +
            "FOREIGN KEY(`vin`) REFERENCES `active_ventilation_status`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE" +
            " )")
        // Indexes
        database.execSQL(
          "CREATE INDEX IF NOT EXISTS `index_active_ventilation_timers_vin` ON `active_ventilation_timers` (`vin`)")

        // Auxiliary Heating Migration

        // Create auxiliary_heating_status table
        database.execSQL(
          "CREATE TABLE IF NOT EXISTS `auxiliary_heating_status` (" +
            "`vin` TEXT NOT NULL, " +
            "`estimated_date_time_to_reach_target_temperature` TEXT, " +
            "`state` TEXT NOT NULL, " +
            "`duration` INTEGER NOT NULL, " +
            "`start_mode` TEXT NOT NULL, " +
            "`heating_errors` TEXT, " +
            "`car_captured_timestamp` TEXT, " +
            "`target_temperature_value` REAL, " +
            "`target_temperature_unit` TEXT, " +
            "PRIMARY KEY(`vin`))")
        // Create auxiliary_heating_timers table
        database.execSQL(
          "CREATE TABLE IF NOT EXISTS `auxiliary_heating_timers` (" +
            "`id` INTEGER NOT NULL, " +
            "`vin` TEXT NOT NULL, " +
            "`enabled` INTEGER NOT NULL, " +
            "`time` TEXT NOT NULL, " +
            "`type` TEXT NOT NULL, " +
            "`days` TEXT NOT NULL, " +
            "PRIMARY KEY(`id`), " +
            "FOREIGN KEY(`vin`) REFERENCES `auxiliary_heating_status`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE" +
            " )")
      }

      // Builds a three-level chain: departure_plan (one row per `vin`), then departure_timer, then
      // departure_charging_time. Both links use ON UPDATE CASCADE and ON DELETE CASCADE, so
      // deleting a plan removes its timers and, in turn, their charging times. `index` is
      // backtick-quoted because it is an SQL keyword. Sections 6 and 7 repeat the rebuild of
      // capability and capability_error from variant 4, and also add a `vin` index to each table.
      11 -> run {
        // Section 1: Create departure_plan table (parent)
        database.execSQL("CREATE TABLE IF NOT EXISTS `departure_plan` (" +
          "`vin` TEXT NOT NULL, " +
          "`target_temperature_celsius` REAL, " +
          "`min_battery_charged_state_percent` INTEGER, " +
          "`first_occurring_timer_id` INTEGER, " +
          "`car_captured_timestamp` TEXT, " +
          "PRIMARY KEY(`vin`))")

        // Section 2: Create departure_timer table (child of departure_plan) with autoincrement ID
        database.execSQL("CREATE TABLE IF NOT EXISTS `departure_timer` (" +
          "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
          "`vin` TEXT NOT NULL, " +
          "`index` INTEGER NOT NULL, " +
          "`is_enabled` INTEGER NOT NULL, " +
          "`is_charging_enabled` INTEGER NOT NULL, " +
          "`is_air_conditioning_enabled` INTEGER NOT NULL, " +
          "`target_charged_state` INTEGER, " +
          "`timer_id` INTEGER NOT NULL, " +
          "`timer_enabled` INTEGER NOT NULL, " +
          "`timer_time` TEXT NOT NULL, " +
          "`timer_type` TEXT NOT NULL, " +
          "`timer_days` TEXT NOT NULL, " +
          "FOREIGN KEY(`vin`) REFERENCES `departure_plan`(`vin`) ON UPDATE CASCADE ON DELETE CASCADE" +
          " )")

        // Section 3: Create indexes for departure_timer
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_departure_timer_vin` ON `departure_timer` (`vin`)")

        // Section 4: Create departure_charging_time table (child of departure_timer) with autoincrement ID
        database.execSQL("CREATE TABLE IF NOT EXISTS `departure_charging_time` (" +
          "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
          "`timer_id` INTEGER NOT NULL, " +
          "`charging_time_id` INTEGER NOT NULL, " +
          "`enabled` INTEGER NOT NULL, " +
          "`start_time` TEXT NOT NULL, " +
          "`end_time` TEXT NOT NULL, " +
          "FOREIGN KEY(`timer_id`) REFERENCES `departure_timer`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
          " )")

        // Section 5: Create indexes for departure_charging_time
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_departure_charging_time_timer_id` ON `departure_charging_time` (`timer_id`)")

        // Section 6: Migrate capability table - Add foreign key with CASCADE
        // Créer la nouvelle table avec la clé étrangère
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_capability` (" +
          "`id` TEXT NOT NULL, " +
          "`serviceExpiration` TEXT, " +
          "`statuses` TEXT, " +
          "`vin` TEXT NOT NULL, " +
          "PRIMARY KEY(`id`, `vin`), " +
          "FOREIGN KEY(`vin`) REFERENCES `vehicle`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE" +
          " )")

        // Copier les données
        database.execSQL("INSERT INTO `_new_capability` (`id`,`serviceExpiration`,`statuses`,`vin`) " +
          "SELECT `id`,`serviceExpiration`,`statuses`,`vin` FROM `capability`")

        // Supprimer l'ancienne table
        database.execSQL("DROP TABLE `capability`")

        // Renommer la nouvelle table
        database.execSQL("ALTER TABLE `_new_capability` RENAME TO `capability`")

        // Créer l'index
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_capability_vin` ON `capability` (`vin`)")

        // The index is created after the rename because dropping the old table removed any index
        // on it; the check then fails the migration if any `vin` has no matching vehicle.
        foreignKeyCheck(database, "capability")

        // Section 7: Migrate capability_error table - Add foreign key with CASCADE
        // Créer la nouvelle table avec la clé étrangère
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_capability_error` (" +
          "`type` TEXT NOT NULL, " +
          "`description` TEXT, " +
          "`vin` TEXT NOT NULL, " +
          "PRIMARY KEY(`type`, `vin`), " +
          "FOREIGN KEY(`vin`) REFERENCES `vehicle`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE" +
          " )")

        // Copier les données
        database.execSQL("INSERT INTO `_new_capability_error` (`type`,`description`,`vin`) " +
          "SELECT `type`,`description`,`vin` FROM `capability_error`")

        // Supprimer l'ancienne table
        database.execSQL("DROP TABLE `capability_error`")

        // Renommer la nouvelle table
        database.execSQL("ALTER TABLE `_new_capability_error` RENAME TO `capability_error`")

        // Créer l'index
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_capability_error_vin` ON `capability_error` (`vin`)")

        // Same validation for capability_error: any row pointing at a missing vehicle makes the
        // check throw.
        foreignKeyCheck(database, "capability_error")
      }

      // `charging_profile` references `charging_profiles` even though that table is created later
      // in this block; SQLite resolves a foreign-key parent when rows are written, not when the
      // table is created, so this order is accepted.
      12 -> run {
        // Section 1: Create charging_profile table (with ForeignKey to charging_profiles)
        database.execSQL("CREATE TABLE IF NOT EXISTS `charging_profile` (" +
          "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
          "`profile_id` INTEGER NOT NULL, " +
          "`vin` TEXT NOT NULL, " +
          "`name` TEXT NOT NULL, " +
          "`settings_min_battery_charged_state` INTEGER, " +
          "`settings_target_charged_state` INTEGER, " +
          "`settings_reduced_current_active` INTEGER, " +
          "`settings_cable_lock_active` INTEGER, " +
          "FOREIGN KEY(`vin`) REFERENCES `charging_profiles`(`vin`) ON UPDATE NO ACTION ON DELETE NO ACTION" +
          " )")

        // Section 2: Create indexes for charging_profile
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_charging_profile_vin` ON `charging_profile` (`vin`)")
        // The unique index allows each `profile_id` only once per vehicle. For example, a second
        // row with vin X and profile_id 1 is rejected, while profile_id 1 under vin Y is allowed.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_charging_profile_profile_id_vin` ON `charging_profile` (`profile_id`, `vin`)")

        // Section 3: Create charging_profile_charging_time table (child of charging_profile)
        database.execSQL("CREATE TABLE IF NOT EXISTS `charging_profile_charging_time` (" +
          "`id` INTEGER NOT NULL, " +
          "`profile_id` INTEGER NOT NULL, " +
          "`enabled` INTEGER NOT NULL, " +
          "`start_time` TEXT NOT NULL, " +
          "`end_time` TEXT NOT NULL, " +
          "PRIMARY KEY(`id`, `profile_id`), " +
          "FOREIGN KEY(`profile_id`) REFERENCES `charging_profile`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
          " )")

        // Section 4: Create index for charging_profile_charging_time
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_charging_profile_charging_time_profile_id` ON `charging_profile_charging_time` (`profile_id`)")

        // Section 5: Create charging_profiles table (parent of charging_profile)
        database.execSQL("CREATE TABLE IF NOT EXISTS `charging_profiles` (" +
          "`vin` TEXT NOT NULL, " +
          "`current_profile_id` INTEGER, " +
          "`next_timer_time` TEXT, " +
          "`car_captured_timestamp` TEXT, " +
          "PRIMARY KEY(`vin`)" +
          ")")

        // Section 6: Create charging_profile_timer table (child of charging_profile)
        database.execSQL("CREATE TABLE IF NOT EXISTS `charging_profile_timer` (" +
          "`id` INTEGER NOT NULL, " +
          "`profile_id` INTEGER NOT NULL, " +
          "`enabled` INTEGER NOT NULL, " +
          "`time` TEXT NOT NULL, " +
          "`type` TEXT NOT NULL, " +
          "`days` TEXT NOT NULL, " +
          "PRIMARY KEY(`id`, `profile_id`), " +
          "FOREIGN KEY(`profile_id`) REFERENCES `charging_profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
          " )")

        // Section 7: Create index for charging_profile_timer
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_charging_profile_timer_profile_id` ON `charging_profile_timer` (`profile_id`)")
      }

      // Rebuilds the two tables from variant 12 whose foreign keys lacked cascading, so it
      // requires variant 12 to have run first; the rebuild order matches variant 4.
      13 -> run {
        // Migration 13: Add ON DELETE CASCADE to foreign key constraints

        // Migrate charging_profile table (add CASCADE to vin FK)
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_charging_profile` (" +
          "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
          "`profile_id` INTEGER NOT NULL, " +
          "`vin` TEXT NOT NULL, " +
          "`name` TEXT NOT NULL, " +
          "`settings_min_battery_charged_state` INTEGER, " +
          "`settings_target_charged_state` INTEGER, " +
          "`settings_reduced_current_active` INTEGER, " +
          "`settings_cable_lock_active` INTEGER, " +
          "FOREIGN KEY(`vin`) REFERENCES `charging_profiles`(`vin`) ON UPDATE CASCADE ON DELETE CASCADE" +
          " )")

        // Copies `id` explicitly, which keeps the existing ids. That matters because
        // `charging_profile_timer.profile_id` and `charging_profile_charging_time.profile_id`
        // point at them. Inserting explicit ids into an AUTOINCREMENT table also raises its
        // sequence to the largest copied id.
        database.execSQL("INSERT INTO `_new_charging_profile` " +
          "(`id`,`profile_id`,`vin`,`name`,`settings_min_battery_charged_state`," +
          "`settings_target_charged_state`,`settings_reduced_current_active`,`settings_cable_lock_active`) " +
          "SELECT `id`,`profile_id`,`vin`,`name`,`settings_min_battery_charged_state`," +
          "`settings_target_charged_state`,`settings_reduced_current_active`,`settings_cable_lock_active` " +
          "FROM `charging_profile`")

        // Dropping the old table also drops both of its indexes, which is why they are recreated
        // after the rename.
        database.execSQL("DROP TABLE `charging_profile`")
        // From here on the vin foreign key uses ON UPDATE CASCADE and ON DELETE CASCADE, so
        // removing a `charging_profiles` row removes that vehicle's profiles.
        database.execSQL("ALTER TABLE `_new_charging_profile` RENAME TO `charging_profile`")

        // Both indexes are recreated with their former names so that lookups by `vin` and the
        // uniqueness of (`profile_id`, `vin`) still hold after the rebuild.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_charging_profile_vin` ON `charging_profile` (`vin`)")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_charging_profile_profile_id_vin` ON `charging_profile` (`profile_id`, `vin`)")

        // Throws if any copied profile has a `vin` that is missing from `charging_profiles`.
        foreignKeyCheck(database, "charging_profile")

        // Migrate charging_profile_timer table (add CASCADE to profile_id FK)
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_charging_profile_timer` (" +
          "`id` INTEGER NOT NULL, " +
          "`profile_id` INTEGER NOT NULL, " +
          "`enabled` INTEGER NOT NULL, " +
          "`time` TEXT NOT NULL, " +
          "`type` TEXT NOT NULL, " +
          "`days` TEXT NOT NULL, " +
          "PRIMARY KEY(`id`, `profile_id`), " +
          "FOREIGN KEY(`profile_id`) REFERENCES `charging_profile`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
          " )")

        // The copy keeps the composite key (`id`, `profile_id`), so each timer stays attached to
        // the same profile it had before.
        database.execSQL("INSERT INTO `_new_charging_profile_timer` " +
          "(`id`,`profile_id`,`enabled`,`time`,`type`,`days`) " +
          "SELECT `id`,`profile_id`,`enabled`,`time`,`type`,`days` " +
          "FROM `charging_profile_timer`")

        database.execSQL("DROP TABLE `charging_profile_timer`")
        database.execSQL("ALTER TABLE `_new_charging_profile_timer` RENAME TO `charging_profile_timer`")

        database.execSQL("CREATE INDEX IF NOT EXISTS `index_charging_profile_timer_profile_id` ON `charging_profile_timer` (`profile_id`)")

        // `charging_profile_charging_time` is not rebuilt in this step; its foreign key already
        // cascaded when variant 12 created it.
        foreignKeyCheck(database, "charging_profile_timer")
      }

      // Needs `auxiliary_heating_timers` from variant 10, `composite_render_layer` from variant 3
      // and `order_checkpoint` from variant 17, because each is copied and then dropped; every
      // rebuild follows the create, copy, drop, rename, index and check order.
      14 -> run {
        // Migration 14:
        // - auxiliary_heating_timers rebuilt with an index on vin
        // - composite_render_layer removed view_point field
        // - order_checkpoint rebuilt with an index on commissionId

        // Rebuild auxiliary_heating_timers
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_auxiliary_heating_timers` (" +
          "`id` INTEGER NOT NULL, " +
          "`vin` TEXT NOT NULL, " +
          "`enabled` INTEGER NOT NULL, " +
          "`time` TEXT NOT NULL, " +
          "`type` TEXT NOT NULL, " +
          "`days` TEXT NOT NULL, " +
          "PRIMARY KEY(`id`), " +
          "FOREIGN KEY(`vin`) REFERENCES `auxiliary_heating_status`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE" +
          " )")

        // Rows are copied with their own ids, so existing timers keep their primary keys across
        // the rebuild.
        database.execSQL("INSERT INTO `_new_auxiliary_heating_timers` " +
          "(`id`,`vin`,`enabled`,`time`,`type`,`days`) " +
          "SELECT `id`,`vin`,`enabled`,`time`,`type`,`days` " +
          "FROM `auxiliary_heating_timers`")

        database.execSQL("DROP TABLE `auxiliary_heating_timers`")
        database.execSQL("ALTER TABLE `_new_auxiliary_heating_timers` RENAME TO `auxiliary_heating_timers`")

        // The `vin` index that variant 10 did not create for this table is added here, after the
        // rename, so it attaches to the final table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_auxiliary_heating_timers_vin` ON `auxiliary_heating_timers` (`vin`)")

        foreignKeyCheck(database, "auxiliary_heating_timers")

        // Remove view_point field from composite_render_layer
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_composite_render_layer` (" +
          "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
          "`composite_render_id` INTEGER NOT NULL, " +
          "`url` TEXT NOT NULL, " +
          "`order` INTEGER NOT NULL, " +
          "FOREIGN KEY(`composite_render_id`) REFERENCES `composite_render`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
          " )")

        // `view_point` is left out of both column lists, so its values are discarded; the other
        // columns, including the AUTOINCREMENT `id`, keep their values.
        database.execSQL("INSERT INTO `_new_composite_render_layer` " +
          "(`id`,`composite_render_id`,`url`,`order`) " +
          "SELECT `id`,`composite_render_id`,`url`,`order` " +
          "FROM `composite_render_layer`")

        database.execSQL("DROP TABLE `composite_render_layer`")
        database.execSQL("ALTER TABLE `_new_composite_render_layer` RENAME TO `composite_render_layer`")

        // Adds an index on `composite_render_id` that the table created in variant 3 did not have.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_composite_render_layer_composite_render_id` ON `composite_render_layer` (`composite_render_id`)")

        foreignKeyCheck(database, "composite_render_layer")

        // Rebuild order_checkpoint
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_order_checkpoint` (" +
          "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
          "`orderStatus` TEXT NOT NULL, " +
          "`date` TEXT, " +
          "`startEstimatedDate` TEXT, " +
          "`endEstimatedDate` TEXT, " +
          "`commissionId` TEXT NOT NULL, " +
          "FOREIGN KEY(`commissionId`) REFERENCES `ordered_vehicle`(`commissionId`) ON UPDATE NO ACTION ON DELETE CASCADE" +
          " )")

        // The foreign key and columns match the `order_checkpoint` definition in variant 17; the
        // rebuild exists to add the `commissionId` index on the following lines.
        database.execSQL("INSERT INTO `_new_order_checkpoint` " +
          "(`id`,`orderStatus`,`date`,`startEstimatedDate`,`endEstimatedDate`,`commissionId`) " +
          "SELECT `id`,`orderStatus`,`date`,`startEstimatedDate`,`endEstimatedDate`,`commissionId` " +
          "FROM `order_checkpoint`")

        database.execSQL("DROP TABLE `order_checkpoint`")
        database.execSQL("ALTER TABLE `_new_order_checkpoint` RENAME TO `order_checkpoint`")

        database.execSQL("CREATE INDEX IF NOT EXISTS `index_order_checkpoint_commissionId` ON `order_checkpoint` (`commissionId`)")

        // Throws if any checkpoint refers to a `commissionId` that is missing from
        // `ordered_vehicle`.
        foreignKeyCheck(database, "order_checkpoint")
      }

      // Adds five nullable billing columns to `user` one at a time, because SQLite's `ALTER TABLE`
      // adds only one column per statement; existing users get NULL in each.
      15 -> run {
        database.execSQL("ALTER TABLE `user` ADD COLUMN `billingAddressCountry` TEXT DEFAULT NULL")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `billingAddressCity` TEXT DEFAULT NULL")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `billingAddressStreet` TEXT DEFAULT NULL")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `billingAddressHouseNumber` TEXT DEFAULT NULL")
        database.execSQL("ALTER TABLE `user` ADD COLUMN `billingAddressZipCode` TEXT DEFAULT NULL")
        // The table holds only a `vin` primary key, so it works as a set of vehicles, and
        // inserting the same `vin` twice is rejected.
        database.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_backups_notice` (`vin` TEXT NOT NULL, PRIMARY KEY(`vin`))")
      }

      // The column is nullable with a NULL default, so vehicles that already exist read NULL until
      // they are next written.
      16 -> run {
        database.execSQL("ALTER TABLE `vehicle` ADD COLUMN `softwareVersion` TEXT DEFAULT NULL")
      }

      // Besides the vehicle flag, creates `ordered_vehicle` keyed by `commissionId`, along with
      // two child tables that are deleted along with their ordered vehicle through ON DELETE
      // CASCADE.
      17 -> run {
        // A NOT NULL column added through `ALTER TABLE` needs this default, which is also the
        // value every existing vehicle row receives.
        database.execSQL("ALTER TABLE `vehicle` ADD COLUMN `isWorkshopMode` INTEGER NOT NULL DEFAULT false")

        // New ordered_vehicle table
        database.execSQL(
          "CREATE TABLE IF NOT EXISTS `ordered_vehicle` (" +
            "`commissionId` TEXT NOT NULL, " +
            "`name` TEXT NOT NULL, " +
            "`vin` TEXT, " +
            "`dealerId` TEXT, " +
            "`activationStatus` TEXT NOT NULL, " +
            "`orderStatus` TEXT NOT NULL, " +
            "`startDeliveryDate` TEXT, " +
            "`endDeliveryDate` TEXT, " +
            "`spec_model` TEXT, " +
            "`spec_trimLevel` TEXT, " +
            "`spec_engine` TEXT, " +
            "`spec_wheels` TEXT, " +
            "`spec_exteriorColor` TEXT, " +
            "`spec_interiorColor` TEXT, " +
            "`spec_batteryCapacity` INTEGER, " +
            "`spec_maxPerformanceInKW` INTEGER, " +
            "`spec_wltpRangeInM` INTEGER, " +
            "`spec_consumptionInLitPer100km` REAL, " +
            "`spec_consumptionInkWhPer100km` REAL, " +
            "`spec_consumptionInKgPer100km` REAL, " +
            "PRIMARY KEY(`commissionId`)" +
            ")"
        )

        // New ordered_render table
        database.execSQL(
          "CREATE TABLE IF NOT EXISTS `ordered_render` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`url` TEXT NOT NULL, " +
            "`type` TEXT NOT NULL, " +
            "`view_point` TEXT NOT NULL, " +
            "`commissionId` TEXT NOT NULL, " +
            "FOREIGN KEY(`commissionId`) REFERENCES `ordered_vehicle`(`commissionId`) ON UPDATE NO ACTION ON DELETE CASCADE" +
            " )"
        )

        // New order_checkpoint table
        database.execSQL(
          "CREATE TABLE IF NOT EXISTS `order_checkpoint` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`orderStatus` TEXT NOT NULL, " +
            "`date` TEXT, " +
            "`startEstimatedDate` TEXT, " +
            "`endEstimatedDate` TEXT, " +
            "`commissionId` TEXT NOT NULL, " +
            "FOREIGN KEY(`commissionId`) REFERENCES `ordered_vehicle`(`commissionId`) ON UPDATE NO ACTION ON DELETE CASCADE" +
            " )"
        )
      }

      // Nullable text column with a NULL default; existing users read NULL until the column is
      // written.
      18 -> run {
        database.execSQL("ALTER TABLE `user` ADD COLUMN `capabilityIds` TEXT DEFAULT NULL")
      }

      // Creates the `widget` table that variants 1 and 2 later extend, plus a small
      // `map_tile_type` table keyed by an integer `id`.
      19 -> run {
        database.execSQL(
          "CREATE TABLE IF NOT EXISTS `map_tile_type` (" +
            "`id` INTEGER NOT NULL, " +
            "`type` TEXT NOT NULL, " +
            "PRIMARY KEY(`id`)" +
            ")"
        )

        // New widget table
        database.execSQL(
          "CREATE TABLE IF NOT EXISTS `widget` (" +
            "`id` INTEGER NOT NULL, " +
            "`name` TEXT NOT NULL, " +
            "`render` TEXT, " +
            "`licencePlate` TEXT, " +
            "`isDoorLocked` INTEGER, " +
            "`isCharging` INTEGER NOT NULL, " +
            "`drivingRange` INTEGER, " +
            "`remainingCharging` INTEGER, " +
            "`battery` INTEGER, " +
            "`updated` TEXT NOT NULL, " +
            "PRIMARY KEY(`id`)" +
            ")"
        )
      }

      else -> run {
        // Reached for any `variant` outside 0 through 19, for example 20 or -1. SQLite rejects
        // adding a column that already exists, so two migrations using such variants on the same
        // database would make the second one fail.
        database.execSQL("ALTER TABLE `user_preferences` ADD COLUMN `automaticWakeUp` INTEGER DEFAULT NULL")
      }
    }
  }
}
