/*
 * Provides one Room insert adapter that can serve 26 tables, with tableIndex, fixed at
 * construction, choosing both the SQL text returned by createQuery and the branch of bind that
 * copies an entity's fields into that statement's placeholders. The base EntityInsertionAdapter
 * compiles the query text and then calls bind once for each entity it inserts, so for every index
 * the two methods must name the same table and use the same column order and placeholder count.
 * Indexes 0 to 24 each have their own entry, and any other value falls through to the
 * ordered_vehicle table in both methods. bind casts the incoming value to the entity type of its
 * index. For the network_log index only, it also casts holder to the DAO that converts the log
 * type. Dates, times, enums, booleans and nested groups are turned into strings, integers, doubles
 * or NULL before they are bound.
 */
package solbevo.data

import app.airconditioning.AirConditioningStatusEntity
import app.airconditioning.AirConditioningTimerEntity
import androidx.sqlite.db.SupportSQLiteStatement
import belrozo.BelroZoStatusEntity
import belrozo.BelroZoTimerEntity
import app.charging8.ChargingEntity
import app.charging8.QuadaRiaChargingTimeEntity
import app.charging8.QuadaRiaTimerEntity as QuadaRiaTimer
import app.charging8.ChargingProfilesEntity as ChargingProfiles
import app.commission.query.OrderCheckpointEntity
import app.commission.query.OrderedVehicleEntity
import androidx.room.RoomDatabase as Database
import androidx.room.EntityInsertionAdapter as InsertionAdapter
import converters.DateConverter
import app.departure.DepartureChargingTimeEntity as DepartureChargingTime
import app.departure.DeparturePlanEntity
import app.departure.DepartureTimerEntity
import kotlin.NoWhenBranchMatchedException
import event.storage.EventEntity
import app.fuel.level.RangeIceStatusEntity
import app.fuel.level.VehicleFuelLevelEntity
import app.networklog.NetworkLogDao
import app.networklog.NetworkLogEntity
import eventstore.OfflineEventDao
import app.phrase.PhraseHelper
import place.UserPreferencesEntity
import app.status.data.VehicleStatusEntity
import app.subtitle.SubtitleDecoderFactory
import app.data.pipeline.UserEntity
import app.vehicle7.CapabilityEntity
import app.vehicle7.CapabilityErrorEntity
import app.vehicle7.DeliveredVehicleEntity
import widget.WidgetEntity

/**
 * Insert adapter shared by several entity tables; [tableIndex] selects the table
 * and [holder] is the DAO that owns this adapter.
 */
class MultiEntityInsertionAdapter(
    database: Database,
    @JvmField val holder: Any,
    @JvmField val tableIndex: Int,
) : InsertionAdapter<Any>(database) {

    /**
     * Builds the adapter for the event table by fixing tableIndex to 3 and storing the
     * OfflineEventDao as holder. The database comes second here but first in the primary
     * constructor. The event branch of bind never reads holder, so the DAO is only kept, while the
     * inserted values must be EventEntity instances.
     */
    constructor(dao: OfflineEventDao, database: Database) : this(database, dao, 3)

    /**
     * Returns the SQL for the table chosen by tableIndex. Each entry lists its columns in the
     * order that bind numbers its placeholders, starting at 1, so adding, removing or moving a
     * column here needs the same change in the matching bind branch, or values land in the wrong
     * columns. Every entry except index 3 uses INSERT OR REPLACE, so a new row that collides with
     * an existing row on a key or unique constraint replaces that row instead of failing.
     */
    override fun createQuery(): String = when (tableIndex) {
        0 -> "INSERT OR REPLACE INTO `active_ventilation_status` (`vin`,`estimated_to_reach_target`,`state`,`duration`,`car_captured_timestamp`) VALUES (?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `active_ventilation_timers` (`id`,`vin`,`enabled`,`time`,`type`,`days`) VALUES (?,?,?,?,?,?)"
        // Nineteen columns: vin, one timestamp, six overall-status texts, three detail-status
        // texts and eight render URLs, in that order, matching placeholders 1 to 19 in the index 2
        // branch of bind.
        2 -> "INSERT OR REPLACE INTO `vehicle_status` (`vin`,`car_captured_timestamp`,`overall_status_doors`,`overall_status_windows`,`overall_status_locked`,`overall_status_lights`,`overall_status_doors_locked`,`overall_status_doors_open`,`detail_status_sun_roof_status`,`detail_status_trunk_status`,`detail_status_bonnet_status`,`render_light_mode_one_x`,`render_light_mode_one_and_half_x`,`render_light_mode_two_x`,`render_light_mode_three_x`,`render_dark_mode_one_x`,`render_dark_mode_one_and_half_x`,`render_dark_mode_two_x`,`render_dark_mode_three_x`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // The event insert is the only one using OR ABORT. When a row breaks a constraint, the
        // statement fails with an exception and any stored row is left in place, so this adapter
        // never overwrites stored events.
        3 -> "INSERT OR ABORT INTO `event` (`id`,`eventType`,`payload`,`timestamp`,`toadStamp`) VALUES (?,?,?,?,?)"
        4 -> "INSERT OR REPLACE INTO `auxiliary_heating_status` (`vin`,`estimated_date_time_to_reach_target_temperature`,`state`,`duration`,`start_mode`,`heating_errors`,`car_captured_timestamp`,`target_temperature_value`,`target_temperature_unit`) VALUES (?,?,?,?,?,?,?,?,?)"
        5 -> "INSERT OR REPLACE INTO `auxiliary_heating_timers` (`id`,`vin`,`enabled`,`time`,`type`,`days`) VALUES (?,?,?,?,?,?)"
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0 is
        // written with a NULL id. If id is an integer primary key, SQLite then picks the next
        // rowid. A non-zero id is kept as given, and under OR REPLACE it overwrites the row that
        // already has that id.
        6 -> "INSERT OR REPLACE INTO `departure_charging_time` (`id`,`timer_id`,`charging_time_id`,`enabled`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?,?)"
        7 -> "INSERT OR REPLACE INTO `departure_plan` (`vin`,`target_temperature_celsius`,`min_battery_charged_state_percent`,`first_occurring_timer_id`,`car_captured_timestamp`) VALUES (?,?,?,?,?)"
        // Uses the same nullif handling of id 0 as departure_charging_time. The column `index` is
        // back-quoted like all the others, which also stops SQLite from reading it as the keyword
        // INDEX.
        8 -> "INSERT OR REPLACE INTO `departure_timer` (`id`,`vin`,`index`,`is_enabled`,`is_charging_enabled`,`is_air_conditioning_enabled`,`target_charged_state`,`timer_id`,`timer_enabled`,`timer_time`,`timer_type`,`timer_days`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
        9 -> "INSERT OR REPLACE INTO `user` (`id`,`userId`,`email`,`firstName`,`lastName`,`nickname`,`countryCode`,`preferredLanguageCode`,`dateOfBirth`,`phone`,`preferredContactChannel`,`profilePictureUrl`,`billingAddressCountry`,`billingAddressCity`,`billingAddressStreet`,`billingAddressHouseNumber`,`billingAddressZipCode`,`capabilityIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        10 -> "INSERT OR REPLACE INTO `user_preferences` (`id`,`themeType`,`unitsType`,`automaticWakeUp`) VALUES (?,?,?,?)"
        11 -> "INSERT OR REPLACE INTO `widget` (`id`,`name`,`render`,`licencePlate`,`isDoorLocked`,`isCharging`,`drivingRange`,`remainingCharging`,`battery`,`parkingAddress`,`parkingMapUrl`,`isInMotion`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // The network_log id also goes through nullif, so a log entity with id 0 is inserted with
        // a NULL id. There are seventeen placeholders in total, the last two being log_type and
        // timestamp.
        12 -> "INSERT OR REPLACE INTO `network_log` (`id`,`service_label`,`exception`,`response_body`,`response_code`,`response_headers`,`response_message`,`response_time`,`response_url`,`request_body`,`request_headers`,`request_method`,`request_protocol`,`request_state`,`request_url`,`log_type`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        13 -> "INSERT OR REPLACE INTO `range_ice` (`vin`,`car_type`,`ad_blue_range`,`total_range`,`car_captured_timestamp`,`primary_engine_engine_type`,`primary_engine_current_soc_in_pct`,`primary_engine_current_fuel_level_pct`,`primary_engine_remaining_range`,`secondary_engine_engine_type`,`secondary_engine_current_soc_in_pct`,`secondary_engine_current_fuel_level_pct`,`secondary_engine_remaining_range`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        14 -> "INSERT OR REPLACE INTO `vehicle_fuel_level` (`vin`,`fuel_type`,`fuel_level_pct`,`last_notification_date`) VALUES (?,?,?,?)"
        15 -> "INSERT OR REPLACE INTO `capability` (`id`,`serviceExpiration`,`statuses`,`vin`) VALUES (?,?,?,?)"
        16 -> "INSERT OR REPLACE INTO `capability_error` (`type`,`description`,`vin`) VALUES (?,?,?)"
        // Twenty-five columns: ten vehicle fields, fourteen spec_ columns filled from the optional
        // specification group, and servicePartner_id last.
        17 -> "INSERT OR REPLACE INTO `vehicle` (`vin`,`systemModelId`,`name`,`title`,`licensePlate`,`state`,`devicePlatform`,`softwareVersion`,`isWorkshopMode`,`priority`,`spec_title`,`spec_systemCode`,`spec_systemModelId`,`spec_model`,`spec_manufacturingDate`,`spec_gearboxType`,`spec_modelYear`,`spec_body`,`spec_batteryCapacity`,`spec_trimLevel`,`spec_maxChargingPowerInKW`,`spec_enginepowerInKW`,`spec_enginetype`,`spec_enginecapacityInLiters`,`servicePartner_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // Twenty-two columns, ending with the running-request value and its optional target
        // temperature pair at placeholders 20 to 22.
        18 -> "INSERT OR REPLACE INTO `air_conditioning_status` (`vin`,`state`,`window_heating_enabled`,`target_temperature_at`,`air_conditioning_without_external_power`,`air_conditioning_at_unlock`,`steering_wheel_position`,`heater_source`,`charger_connection_state`,`air_conditioning_errors`,`car_captured_timestamp`,`target_temperature_value`,`target_temperature_unit`,`window_heating_front`,`window_heating_rear`,`seat_heating_front_left`,`seat_heating_front_right`,`seat_heating_rear_left`,`seat_heating_rear_right`,`air_conditioning_running_request_value`,`air_conditioning_running_request_target_temperature_value`,`air_conditioning_running_request_target_temperature_unit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        19 -> "INSERT OR REPLACE INTO `air_conditioning_timers` (`id`,`vin`,`enabled`,`time`,`type`,`days`) VALUES (?,?,?,?,?,?)"
        // Sixteen columns: five top-level fields followed by the flattened battery status,
        // charging settings, charging status and charge mode settings groups.
        20 -> "INSERT OR REPLACE INTO `charging` (`vin`,`battery_care_mode`,`in_saved_location`,`charging_errors`,`car_captured_timestamp`,`battery_statuscurrent_charged_state`,`battery_statuscruising_range_electric`,`charging_settings_charge_current`,`charging_settings_plug_unlock`,`charging_settings_target_charged_state`,`charging_status_charging_state`,`charging_status_charging_type`,`charging_status_charge_power`,`charging_status_remaining_time_to_complete`,`charge_mode_settings_available_charge_modes`,`charge_mode_settings_preferred_charge_mode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        21 -> "INSERT OR REPLACE INTO `charging_profile_charging_time` (`id`,`profile_id`,`enabled`,`start_time`,`end_time`) VALUES (?,?,?,?,?)"
        22 -> "INSERT OR REPLACE INTO `charging_profile_timer` (`id`,`profile_id`,`enabled`,`time`,`type`,`days`) VALUES (?,?,?,?,?,?)"
        23 -> "INSERT OR REPLACE INTO `charging_profiles` (`vin`,`current_profile_id`,`next_timer_time`,`car_captured_timestamp`) VALUES (?,?,?,?)"
        24 -> "INSERT OR REPLACE INTO `order_checkpoint` (`id`,`orderStatus`,`date`,`startEstimatedDate`,`endEstimatedDate`,`commissionId`) VALUES (nullif(?, 0),?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `ordered_vehicle` (`commissionId`,`name`,`vin`,`dealerId`,`priority`,`activationStatus`,`orderStatus`,`startDeliveryDate`,`endDeliveryDate`,`spec_model`,`spec_trimLevel`,`spec_engine`,`spec_exteriorColor`,`spec_interiorColor`,`spec_batteryCapacity`,`spec_maxPerformanceInKW`,`spec_wltpRangeInM`,`spec_consumptionInLitPer100km`,`spec_consumptionInkWhPer100km`,`spec_consumptionInKgPer100km`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Binds one entity into the compiled statement, using placeholder numbers that follow the
     * column order of createQuery for the same tableIndex. The value is cast with as to the entity
     * type of that index, so passing another type throws ClassCastException before that branch
     * binds anything. Each branch that completes has bound every placeholder of its query, using
     * bindNull for absent values, so no column keeps a binding left over from a previous entity on
     * the reused statement.
     */
    override fun bind(
        statement: SupportSQLiteStatement,
        value: Any
    ) {
        // Switches on the same tableIndex as createQuery. Values 0 to 24 have their own branch,
        // and every other value, negatives included, reaches the ordered_vehicle branch at the
        // end, which matches the else query.
        when (tableIndex) {
            0 -> {
                // Index 0 fills the five active_ventilation_status columns from a
                // SolbeVoStatusEntity. vin and state are bound as text directly.
                val ventilationStatus = value as SolbeVoStatusEntity
                statement.bindString(1, ventilationStatus.vin)
                // The result of SubtitleDecoderFactory.formatOffsetDateTime is null-checked, so a
                // null result is stored as NULL rather than as text. Every date-time column
                // formatted this way in the branches below follows the same pattern.
                val estimatedToReachTarget = SubtitleDecoderFactory.formatOffsetDateTime(ventilationStatus.estimatedToReachTarget)
                if (estimatedToReachTarget == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, estimatedToReachTarget)
                }
                statement.bindString(3, ventilationStatus.state)
                // duration is widened with toLong because bindLong is the only integer binder the
                // statement offers. Every integer column below is widened the same way.
                statement.bindLong(4, ventilationStatus.duration.toLong())
                val capturedTimestamp = SubtitleDecoderFactory.formatOffsetDateTime(ventilationStatus.carCapturedTimestamp)
                if (capturedTimestamp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, capturedTimestamp)
                }
            }
            1 -> {
                // Index 1 fills id, vin, enabled, time, type and days from a SolbeVoTimerEntity.
                // The auxiliary heating timers (index 5) and air conditioning timers (index 19)
                // repeat this six-column layout.
                val ventilationTimer = value as SolbeVoTimerEntity
                statement.bindLong(1, ventilationTimer.id.toLong())
                statement.bindString(2, ventilationTimer.vin)
                val enabled = ventilationTimer.enabled
                // Booleans are stored as the integers 1 and 0, so enabled = true binds 1 at
                // placeholder 3, and false binds 0.
                statement.bindLong(3, if (enabled) 1L else 0L)
                // PhraseHelper.formatLocalTime supplies the text for the time column. When it
                // returns null, placeholder 4 is bound NULL instead.
                val time = PhraseHelper.formatLocalTime(ventilationTimer.time)
                if (time == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, time)
                }
                statement.bindString(5, ventilationTimer.type)
                statement.bindString(6, ventilationTimer.days)
            }
            2 -> {
                // Index 2 writes vehicle_status. Placeholder 1 is vin and placeholder 2 is the
                // formatted capture time.
                val vehicleStatus = value as VehicleStatusEntity
                statement.bindString(1, vehicleStatus.vin)
                val capturedTimestamp = SubtitleDecoderFactory.formatOffsetDateTime(vehicleStatus.carCapturedTimestamp)
                if (capturedTimestamp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, capturedTimestamp)
                }
                // overallStatus and detailStatus are read without null checks. Their six and three
                // text fields always go to placeholders 3 to 8 and 9 to 11 through bindString.
                val overallStatus = vehicleStatus.overallStatus
                statement.bindString(3, overallStatus.doors)
                statement.bindString(4, overallStatus.windows)
                statement.bindString(5, overallStatus.locked)
                statement.bindString(6, overallStatus.lights)
                statement.bindString(7, overallStatus.doorsLocked)
                statement.bindString(8, overallStatus.doorsOpen)
                val detailStatus = vehicleStatus.detailStatus
                statement.bindString(9, detailStatus.sunRoofStatus)
                statement.bindString(10, detailStatus.trunkStatus)
                statement.bindString(11, detailStatus.bonnetStatus)
                // The render group holds eight nullable image URLs, light mode first and then dark
                // mode, each in the order OneX, OneAndHalfX, TwoX, ThreeX, for placeholders 12 to
                // 19. Each URL is checked on its own, so a partly filled render group stores NULL
                // only in the columns whose URL is missing.
                val imageUrls = vehicleStatus.render
                val lightModeOneX = imageUrls.lightModeOneX
                if (lightModeOneX == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, lightModeOneX)
                }
                val lightModeOneAndHalfX = imageUrls.lightModeOneAndHalfX
                if (lightModeOneAndHalfX == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, lightModeOneAndHalfX)
                }
                val lightModeTwoX = imageUrls.lightModeTwoX
                if (lightModeTwoX == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, lightModeTwoX)
                }
                val lightModeThreeX = imageUrls.lightModeThreeX
                if (lightModeThreeX == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, lightModeThreeX)
                }
                val darkModeOneX = imageUrls.darkModeOneX
                if (darkModeOneX == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, darkModeOneX)
                }
                val darkModeOneAndHalfX = imageUrls.darkModeOneAndHalfX
                if (darkModeOneAndHalfX == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, darkModeOneAndHalfX)
                }
                val darkModeTwoX = imageUrls.darkModeTwoX
                if (darkModeTwoX == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, darkModeTwoX)
                }
                val darkModeThreeX = imageUrls.darkModeThreeX
                if (darkModeThreeX == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, darkModeThreeX)
                }
            }
            3 -> {
                // Index 3 writes the event table. The event id is bound as text at placeholder 1,
                // and under the OR ABORT query a constraint clash on it raises an error rather
                // than replacing the stored row.
                val event = value as EventEntity
                statement.bindString(1, event.id)
                val eventType = event.eventType
                // The stored event type text is chosen from the enum constant's ordinal rather
                // than from its declared name, so it depends on declaration order. For example,
                // ordinal 2 stores "TracingEndWithSuccess". An ordinal of 4 or more throws
                // IllegalArgumentException part way through binding, and the insert does not run.
                val eventTypeName = when (eventType.ordinal) {
                    0 -> "Log"
                    1 -> "TracingEndWithFailure"
                    2 -> "TracingEndWithSuccess"
                    3 -> "TracingStart"
                    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + eventType)
                }
                statement.bindString(2, eventTypeName)
                statement.bindString(3, event.payload)
                // timestamp and toadStamp are both required and widened to Long, so neither column
                // can receive NULL from this branch.
                statement.bindLong(4, event.timestamp.toLong())
                statement.bindLong(5, event.toadStamp.toLong())
            }
            4 -> {
                // Index 4 writes auxiliary_heating_status from a BelroZoStatusEntity across nine
                // placeholders. state and startMode are required text, while errors and the two
                // timestamps may be NULL.
                val heatingStatus = value as BelroZoStatusEntity
                statement.bindString(1, heatingStatus.vin)
                val estimatedDateTime = SubtitleDecoderFactory.formatOffsetDateTime(heatingStatus.estimatedDateTimeToReachTargetTemperature)
                if (estimatedDateTime == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, estimatedDateTime)
                }
                statement.bindString(3, heatingStatus.state)
                statement.bindLong(4, heatingStatus.duration.toLong())
                statement.bindString(5, heatingStatus.startMode)
                val errors = heatingStatus.errors
                if (errors == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, errors)
                }
                val capturedTimestamp = SubtitleDecoderFactory.formatOffsetDateTime(heatingStatus.carCapturedTimestamp)
                if (capturedTimestamp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, capturedTimestamp)
                }
                // targetTemperature is an optional pair. When it is present, value is converted to
                // Double for placeholder 8 and unit goes to placeholder 9. When it is absent, both
                // are NULL, so a stored row never has a value without a unit. For example, a value
                // of 21 is bound as 21.0.
                val targetTemperature = heatingStatus.targetTemperature
                if (targetTemperature != null) {
                    statement.bindDouble(8, targetTemperature.value.toDouble())
                    statement.bindString(9, targetTemperature.unit)
                } else {
                    statement.bindNull(8)
                    statement.bindNull(9)
                }
            }
            5 -> {
                // Index 5 has the same layout and the same null handling as index 1, but for a
                // BelroZoTimerEntity going to auxiliary_heating_timers.
                val heatingTimer = value as BelroZoTimerEntity
                statement.bindLong(1, heatingTimer.id.toLong())
                statement.bindString(2, heatingTimer.vin)
                val enabled = heatingTimer.enabled
                statement.bindLong(3, if (enabled) 1L else 0L)
                val time = PhraseHelper.formatLocalTime(heatingTimer.time)
                if (time == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, time)
                }
                statement.bindString(5, heatingTimer.type)
                statement.bindString(6, heatingTimer.days)
            }
            6 -> {
                // Index 6 binds the id as a plain integer. Turning an id of 0 into NULL happens
                // inside the SQL through nullif, not here. timerId and chargingTimeId are required
                // and bound as given.
                val chargingTime = value as DepartureChargingTime
                statement.bindLong(1, chargingTime.id.toLong())
                statement.bindLong(2, chargingTime.timerId.toLong())
                statement.bindLong(3, chargingTime.chargingTimeId.toLong())
                val enabled = chargingTime.enabled
                statement.bindLong(4, if (enabled) 1L else 0L)
                // startTime and endTime are formatted independently, so either one can be stored
                // as NULL while the other holds text.
                val startTime = PhraseHelper.formatLocalTime(chargingTime.startTime)
                if (startTime == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, startTime)
                }
                val endTime = PhraseHelper.formatLocalTime(chargingTime.endTime)
                if (endTime == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, endTime)
                }
            }
            7 -> {
                // Index 7 writes one departure_plan row per vin, across five placeholders.
                val departurePlan = value as DeparturePlanEntity
                statement.bindString(1, departurePlan.vin)
                // targetTemperatureCelsius is used as a Double without conversion.
                // minBatteryChargedStatePercent and firstOccurringTimerId are nullable integers
                // that are widened to Long only when present.
                val targetTemperatureCelsius = departurePlan.targetTemperatureCelsius
                if (targetTemperatureCelsius == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindDouble(2, targetTemperatureCelsius)
                }
                val minBatteryChargedState = departurePlan.minBatteryChargedStatePercent
                if (minBatteryChargedState == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, minBatteryChargedState.toLong())
                }
                val firstOccurringTimerId = departurePlan.firstOccurringTimerId
                if (firstOccurringTimerId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, firstOccurringTimerId.toLong())
                }
                val capturedTimestamp = SubtitleDecoderFactory.formatOffsetDateTime(departurePlan.carCapturedTimestamp)
                if (capturedTimestamp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, capturedTimestamp)
                }
            }
            8 -> {
                // Index 8 combines the departure timer's own fields (placeholders 1 to 7) with the
                // flattened timer fields timerId, timerEnabled, timerTime, timerType and timerDays
                // (placeholders 8 to 12). Only targetChargedState at 7 and the formatted timerTime
                // at 10 can become NULL.
                val departureTimer = value as DepartureTimerEntity
                statement.bindLong(1, departureTimer.id.toLong())
                statement.bindString(2, departureTimer.vin)
                statement.bindLong(3, departureTimer.index.toLong())
                val isEnabled = departureTimer.isEnabled
                // isEnabled, isChargingEnabled and isAirConditioningEnabled are plain booleans,
                // each stored as 1 or 0 at placeholders 4, 5 and 6.
                statement.bindLong(4, if (isEnabled) 1L else 0L)
                val isChargingEnabled = departureTimer.isChargingEnabled
                statement.bindLong(5, if (isChargingEnabled) 1L else 0L)
                val isAirConditioningEnabled = departureTimer.isAirConditioningEnabled
                statement.bindLong(6, if (isAirConditioningEnabled) 1L else 0L)
                val targetChargedState = departureTimer.targetChargedState
                if (targetChargedState == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, targetChargedState.toLong())
                }
                statement.bindLong(8, departureTimer.timerId.toLong())
                val timerEnabled = departureTimer.timerEnabled
                statement.bindLong(9, if (timerEnabled) 1L else 0L)
                val timerTime = PhraseHelper.formatLocalTime(departureTimer.timerTime)
                if (timerTime == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, timerTime)
                }
                statement.bindString(11, departureTimer.timerType)
                statement.bindString(12, departureTimer.timerDays)
            }
            9 -> {
                // Index 9 writes the user table. id, userId and email are required, and every
                // later field, from firstName through capabilityIds, is nullable and checked on
                // its own.
                val user = value as UserEntity
                statement.bindLong(1, user.id.toLong())
                statement.bindString(2, user.userId)
                statement.bindString(3, user.email)
                val firstName = user.firstName
                if (firstName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, firstName)
                }
                val lastName = user.lastName
                if (lastName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, lastName)
                }
                val nickname = user.nickname
                if (nickname == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, nickname)
                }
                val countryCode = user.countryCode
                if (countryCode == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, countryCode)
                }
                val preferredLanguageCode = user.preferredLanguageCode
                if (preferredLanguageCode == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, preferredLanguageCode)
                }
                // A new DateConverter is created for each conversion, here and in the other date
                // columns. A null result from dateToString stores NULL as dateOfBirth.
                val dateOfBirth = DateConverter().dateToString(user.dateOfBirth)
                if (dateOfBirth == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, dateOfBirth)
                }
                val phone = user.phone
                if (phone == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, phone)
                }
                val contactChannel = user.preferredContactChannel
                // A null contact channel stores NULL. Otherwise the text comes from the ordinal:
                // ordinal 4 stores "Email" and ordinal 16 stores "Sms". An ordinal above 19 throws
                // NoWhenBranchMatchedException, so any new constant cannot be stored until it is
                // added to this table.
                if (contactChannel == null) {
                    statement.bindNull(11)
                } else {
                    val contactChannelName = when (contactChannel.ordinal) {
                        0 -> "BrandDealerBlock"
                        1 -> "Chat"
                        2 -> "Commercial"
                        3 -> "CssBlock"
                        4 -> "Email"
                        5 -> "EventInvitation"
                        6 -> "Fax"
                        7 -> "GeneralBrandBlock"
                        8 -> "Letter"
                        9 -> "LoyaltyProgram"
                        10 -> "Magazine"
                        11 -> "Mobile"
                        12 -> "Phone"
                        13 -> "Product"
                        14 -> "RequestedByCustomer"
                        15 -> "Robinson"
                        16 -> "Sms"
                        17 -> "SocialNetwork"
                        18 -> "Survey"
                        19 -> "ThirdPartyBlock"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    statement.bindString(11, contactChannelName)
                }
                val profilePictureUrl = user.profilePictureUrl
                if (profilePictureUrl == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, profilePictureUrl)
                }
                val billingCountry = user.billingAddressCountry
                if (billingCountry == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, billingCountry)
                }
                val billingCity = user.billingAddressCity
                if (billingCity == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, billingCity)
                }
                val billingStreet = user.billingAddressStreet
                if (billingStreet == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, billingStreet)
                }
                val billingHouseNumber = user.billingAddressHouseNumber
                if (billingHouseNumber == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, billingHouseNumber)
                }
                val billingZipCode = user.billingAddressZipCode
                if (billingZipCode == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, billingZipCode)
                }
                val capabilityIds = user.capabilityIds
                if (capabilityIds == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, capabilityIds)
                }
            }
            10 -> {
                // Index 10 writes user_preferences. id, themeType and unitsType are required, and
                // automaticWakeUp may be NULL.
                val preferences = value as UserPreferencesEntity
                statement.bindLong(1, preferences.id.toLong())
                val themeType = preferences.themeType
                // themeType and unitsType are stored by ordinal. Ordinal 0 stores "Automatic" and
                // "Metric" respectively, and any ordinal above 2 throws.
                val themeTypeName = when (themeType.ordinal) {
                    0 -> "Automatic"
                    1 -> "Light"
                    2 -> "Dark"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindString(2, themeTypeName)
                val unitsType = preferences.unitsType
                val unitsTypeName = when (unitsType.ordinal) {
                    0 -> "Metric"
                    1 -> "ImperialUk"
                    2 -> "ImperialUs"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindString(3, unitsTypeName)
                val automaticWakeUp = preferences.automaticWakeUp
                // automaticWakeUp is a nullable Boolean and is first turned into a nullable Long:
                // null stays null and is bound as NULL, true becomes 1 and false becomes 0. The
                // nullable flags in the widget and air conditioning branches use the same
                // three-way conversion.
                val automaticWakeUpFlag = (if (automaticWakeUp != null) (if (automaticWakeUp) 1L else 0L) else null)
                if (automaticWakeUpFlag == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, automaticWakeUpFlag)
                }
            }
            11 -> {
                // Index 11 writes the widget table. isCharging and isInMotion are plain booleans
                // and always store 0 or 1, while isDoorLocked can also store NULL.
                val widget = value as WidgetEntity
                statement.bindLong(1, widget.id.toLong())
                statement.bindString(2, widget.name)
                val render = widget.render
                if (render == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, render)
                }
                val licencePlate = widget.licencePlate
                if (licencePlate == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, licencePlate)
                }
                val isDoorLocked = widget.isDoorLocked
                val doorLockedFlag = (if (isDoorLocked != null) (if (isDoorLocked) 1L else 0L) else null)
                if (doorLockedFlag == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, doorLockedFlag)
                }
                val isCharging = widget.isCharging
                statement.bindLong(6, if (isCharging) 1L else 0L)
                // drivingRange, remainingCharging and battery are nullable integers, so each
                // missing one becomes NULL without affecting the others.
                val drivingRange = widget.drivingRange
                if (drivingRange == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, drivingRange.toLong())
                }
                val remainingCharging = widget.remainingCharging
                if (remainingCharging == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, remainingCharging.toLong())
                }
                val battery = widget.battery
                if (battery == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, battery.toLong())
                }
                val parkingAddress = widget.parkingAddress
                if (parkingAddress == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, parkingAddress)
                }
                val parkingMapUrl = widget.parkingMapUrl
                if (parkingMapUrl == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, parkingMapUrl)
                }
                val isInMotion = widget.isInMotion
                statement.bindLong(12, if (isInMotion) 1L else 0L)
                // updated goes through the same offset date-time formatter as the vehicle capture
                // timestamps, and a null result is stored as NULL.
                val updated = SubtitleDecoderFactory.formatOffsetDateTime(widget.updated)
                if (updated == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, updated)
                }
            }
            12 -> {
                // Index 12 writes network_log. The id is bound with no toLong, so it is already a
                // Long, and the query's nullif stores an id of 0 as NULL. All request and response
                // strings are required, and responseCode and responseTime are widened integers.
                val networkLog = value as NetworkLogEntity
                statement.bindLong(1, networkLog.id)
                statement.bindString(2, networkLog.serviceLabel)
                statement.bindString(3, networkLog.exception)
                statement.bindString(4, networkLog.responseBody)
                statement.bindLong(5, networkLog.responseCode.toLong())
                statement.bindString(6, networkLog.responseHeaders)
                statement.bindString(7, networkLog.responseMessage)
                statement.bindLong(8, networkLog.responseTime.toLong())
                statement.bindString(9, networkLog.responseUrl)
                statement.bindString(10, networkLog.requestBody)
                statement.bindString(11, networkLog.requestHeaders)
                statement.bindString(12, networkLog.requestMethod)
                statement.bindString(13, networkLog.requestProtocol)
                statement.bindString(14, networkLog.requestState)
                statement.bindString(15, networkLog.requestUrl)
                // This is the only branch that reads holder. Here it must be a NetworkLogDao, or
                // the cast throws ClassCastException, because the log_type text comes from that
                // DAO's logTypeToString rather than from an ordinal table here.
                val networkLogDao = holder as NetworkLogDao
                val logType = networkLog.logType
                statement.bindString(16, networkLogDao.logTypeToString(logType))
                statement.bindLong(17, networkLog.timestamp.toLong())
            }
            13 -> {
                // Index 13 writes range_ice. vin and carType are required text, while adBlueRange,
                // totalRange and the formatted capture time may each be NULL.
                val rangeStatus = value as RangeIceStatusEntity
                statement.bindString(1, rangeStatus.vin)
                statement.bindString(2, rangeStatus.carType)
                val adBlueRange = rangeStatus.adBlueRange
                if (adBlueRange == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, adBlueRange.toLong())
                }
                val totalRange = rangeStatus.totalRange
                if (totalRange == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, totalRange.toLong())
                }
                val capturedTimestamp = SubtitleDecoderFactory.formatOffsetDateTime(rangeStatus.carCapturedTimestamp)
                if (capturedTimestamp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, capturedTimestamp)
                }
                // primaryEngine is read without a null check. Its engineType always fills
                // placeholder 6, and its three numeric fields at 7 to 9 can each be NULL on their
                // own.
                val primaryEngine = rangeStatus.primaryEngine
                statement.bindString(6, primaryEngine.engineType)
                val primarySoc = primaryEngine.currentSoCInPct
                if (primarySoc == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, primarySoc.toLong())
                }
                val primaryFuelLevel = primaryEngine.currentFuelLevelPct
                if (primaryFuelLevel == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, primaryFuelLevel.toLong())
                }
                val primaryRemainingRange = primaryEngine.remainingRange
                if (primaryRemainingRange == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, primaryRemainingRange.toLong())
                }
                val secondaryEngine = rangeStatus.secondaryEngine
                // secondaryEngine is optional as a whole. When it is null, all four of its columns
                // at placeholders 10 to 13 become NULL, including the engine type, which is
                // otherwise required text within the group.
                if (secondaryEngine != null) {
                    statement.bindString(10, secondaryEngine.engineType)
                    val secondarySoc = secondaryEngine.currentSoCInPct
                    if (secondarySoc == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindLong(11, secondarySoc.toLong())
                    }
                    val secondaryFuelLevel = secondaryEngine.currentFuelLevelPct
                    if (secondaryFuelLevel == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindLong(12, secondaryFuelLevel.toLong())
                    }
                    val secondaryRemainingRange = secondaryEngine.remainingRange
                    if (secondaryRemainingRange == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindLong(13, secondaryRemainingRange.toLong())
                    }
                } else {
                    statement.bindNull(10)
                    statement.bindNull(11)
                    statement.bindNull(12)
                    statement.bindNull(13)
                }
            }
            14 -> {
                // Index 14 writes vehicle_fuel_level. vin, fuelType and fuelLevelPct are required,
                // and lastNotificationDate is stored as NULL when DateConverter returns null.
                val fuelLevel = value as VehicleFuelLevelEntity
                statement.bindString(1, fuelLevel.vin)
                statement.bindString(2, fuelLevel.fuelType)
                statement.bindLong(3, fuelLevel.fuelLevelPct.toLong())
                val lastNotificationDate = DateConverter().dateToString(fuelLevel.lastNotificationDate)
                if (lastNotificationDate == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, lastNotificationDate)
                }
            }
            15 -> {
                // Index 15 writes capability. id and vin are required text. serviceExpiration uses
                // the offset date-time formatter, and statuses may be NULL.
                val capability = value as CapabilityEntity
                statement.bindString(1, capability.id)
                val serviceExpiration = SubtitleDecoderFactory.formatOffsetDateTime(capability.serviceExpiration)
                if (serviceExpiration == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, serviceExpiration)
                }
                val statuses = capability.statuses
                if (statuses == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, statuses)
                }
                // vin is bound last at placeholder 4 because it is the last column listed in the
                // capability query.
                statement.bindString(4, capability.vin)
            }
            16 -> {
                val capabilityError = value as CapabilityErrorEntity
                val errorType = capabilityError.type
                // The capability error type is the first column, so its text is bound at
                // placeholder 1. The text comes from the ordinal: ordinal 0 stores
                // "UnavailableFleet" and ordinal 8 stores "Unknown", and any ordinal past 8
                // throws.
                val errorTypeName = when (errorType.ordinal) {
                    0 -> "UnavailableFleet"
                    1 -> "UnavailableBraveLin"
                    2 -> "UnknownCapabilityState"
                    3 -> "UnavailableOnlineSpeechGps"
                    4 -> "UnavailableDcs"
                    5 -> "UnavailableTrunkDelivery"
                    6 -> "UnavailableCapability"
                    7 -> "UnavailableServicePlatformCapabilities"
                    8 -> "Unknown"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindString(1, errorTypeName)
                val description = capabilityError.description
                if (description == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, description)
                }
                statement.bindString(3, capabilityError.vin)
            }
            17 -> {
                // Index 17 writes the vehicle table across 25 placeholders. Placeholders 1 to 10
                // hold the vehicle's own fields, 11 to 24 hold the optional specification, and 25
                // holds the service partner id.
                val vehicle = value as DeliveredVehicleEntity
                statement.bindString(1, vehicle.vin)
                statement.bindString(2, vehicle.systemModelId)
                val name = vehicle.name
                if (name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, name)
                }
                statement.bindString(4, vehicle.title)
                val licensePlate = vehicle.licensePlate
                if (licensePlate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, licensePlate)
                }
                val state = vehicle.state
                // state and devicePlatform are required enums stored by ordinal. For example,
                // state ordinal 0 stores "Activated" and devicePlatform ordinal 3 stores
                // "Ordered". An unmatched ordinal throws before the remaining columns are bound.
                val stateName = when (state.ordinal) {
                    0 -> "Activated"
                    1 -> "NotActivated"
                    2 -> "ResetSpin"
                    3 -> "GuestUser"
                    4 -> "Preregistration"
                    5 -> "PrimaryUserUnknownToVehicle"
                    6 -> "GuestUserUnknownToVehicle"
                    7 -> "GuestUserWaiting"
                    8 -> "Unknown"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindString(6, stateName)
                val devicePlatform = vehicle.devicePlatform
                val devicePlatformName = when (devicePlatform.ordinal) {
                    0 -> "Mbb"
                    1 -> "MbbOdp"
                    2 -> "Wcar"
                    3 -> "Ordered"
                    4 -> "Unknown"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindString(7, devicePlatformName)
                val softwareVersion = vehicle.softwareVersion
                if (softwareVersion == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, softwareVersion)
                }
                val isWorkshopMode = vehicle.isWorkshopMode
                // isWorkshopMode becomes 1 or 0 and priority is widened to Long. Neither has a
                // NULL path.
                statement.bindLong(9, if (isWorkshopMode) 1L else 0L)
                val priority = vehicle.priority
                statement.bindLong(10, priority.toLong())
                val specification = vehicle.specification
                // The specification fills placeholders 11 to 24. When it is null, all 14 are bound
                // NULL, including the engine power column. When it is present, title, systemCode,
                // systemModelId, model, gearbox text and engine power are always written.
                if (specification != null) {
                    statement.bindString(11, specification.title)
                    statement.bindString(12, specification.systemCode)
                    statement.bindString(13, specification.systemModelId)
                    statement.bindString(14, specification.model)
                    val manufacturingDate = DateConverter().dateToString(specification.manufacturingDate)
                    if (manufacturingDate == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindString(15, manufacturingDate)
                    }
                    val gearboxType = specification.gearboxType
                    // The gearbox text follows enum position across 16 constants, not any grouping
                    // of the names. Ordinal 8 stores "E1a", ordinal 14 stores "E1f" and ordinal 15
                    // stores "Unknown". Any ordinal of 16 or more throws.
                    val gearboxTypeName = when (gearboxType.ordinal) {
                        0 -> "A5a"
                        1 -> "A5f"
                        2 -> "A6a"
                        3 -> "A6f"
                        4 -> "A7a"
                        5 -> "A7f"
                        6 -> "A8a"
                        7 -> "A8f"
                        8 -> "E1a"
                        9 -> "E1h"
                        10 -> "M5a"
                        11 -> "M5f"
                        12 -> "M6a"
                        13 -> "M6f"
                        14 -> "E1f"
                        15 -> "Unknown"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    statement.bindString(16, gearboxTypeName)
                    val modelYear = specification.modelYear
                    if (modelYear == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindString(17, modelYear)
                    }
                    val body = specification.body
                    if (body == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindString(18, body)
                    }
                    // batteryCapacityInKWh and maxChargingPowerInKW are nullable integers, each
                    // bound NULL or widened to Long on its own.
                    val batteryCapacity = specification.batteryCapacityInKWh
                    if (batteryCapacity == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindLong(19, batteryCapacity.toLong())
                    }
                    val trimLevel = specification.trimLevel
                    if (trimLevel == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindString(20, trimLevel)
                    }
                    val maxChargingPower = specification.maxChargingPowerInKW
                    if (maxChargingPower == null) {
                        statement.bindNull(21)
                    } else {
                        statement.bindLong(21, maxChargingPower.toLong())
                    }
                    // engine is read without a null check inside the specification, so powerInKW
                    // always fills placeholder 22 there. type and capacityInLiters may be NULL,
                    // and capacity is bound through bindDouble.
                    val engine = specification.engine
                    statement.bindLong(22, engine.powerInKW.toLong())
                    val engineType = engine.type
                    if (engineType == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindString(23, engineType)
                    }
                    val capacityInLiters = engine.capacityInLiters
                    if (capacityInLiters == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindDouble(24, capacityInLiters.toDouble())
                    }
                } else {
                    statement.bindNull(11)
                    statement.bindNull(12)
                    statement.bindNull(13)
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                    statement.bindNull(18)
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                }
                val servicePartner = vehicle.servicePartner
                // Only the service partner's id is stored, at the last placeholder, 25, and a
                // missing partner gives NULL.
                if (servicePartner != null) {
                    statement.bindString(25, servicePartner.id)
                } else {
                    statement.bindNull(25)
                }
            }
            18 -> {
                // Index 18 writes air_conditioning_status across 22 placeholders. vin and state
                // are required text at placeholders 1 and 2.
                val airConditioning = value as AirConditioningStatusEntity
                statement.bindString(1, airConditioning.vin)
                statement.bindString(2, airConditioning.state)
                val windowHeatingEnabled = airConditioning.windowHeatingEnabled
                // windowHeatingEnabled, airConditioningWithoutExternalPower and
                // airConditioningAtUnlock are nullable flags, each converted to NULL, 1 or 0
                // independently.
                val windowHeatingFlag = (if (windowHeatingEnabled != null) (if (windowHeatingEnabled) 1L else 0L) else null)
                if (windowHeatingFlag == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, windowHeatingFlag)
                }
                val targetTemperatureAt = SubtitleDecoderFactory.formatOffsetDateTime(airConditioning.targetTemperatureAt)
                if (targetTemperatureAt == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, targetTemperatureAt)
                }
                val withoutExternalPower = airConditioning.airConditioningWithoutExternalPower
                val withoutExternalPowerFlag = (if (withoutExternalPower != null) (if (withoutExternalPower) 1L else 0L) else null)
                if (withoutExternalPowerFlag == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, withoutExternalPowerFlag)
                }
                val atUnlock = airConditioning.airConditioningAtUnlock
                val atUnlockFlag = (if (atUnlock != null) (if (atUnlock) 1L else 0L) else null)
                if (atUnlockFlag == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, atUnlockFlag)
                }
                // steeringWheelPosition, heaterSource and errors are required strings.
                // chargerConnectionState is the only string in this branch that may be NULL.
                statement.bindString(7, airConditioning.steeringWheelPosition)
                statement.bindString(8, airConditioning.heaterSource)
                val chargerConnectionState = airConditioning.chargerConnectionState
                if (chargerConnectionState == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, chargerConnectionState)
                }
                statement.bindString(10, airConditioning.errors)
                val capturedTimestamp = SubtitleDecoderFactory.formatOffsetDateTime(airConditioning.carCapturedTimestamp)
                if (capturedTimestamp == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, capturedTimestamp)
                }
                val targetTemperature = airConditioning.targetTemperature
                // This is the same optional value-and-unit pair as in the auxiliary heating
                // status: either both columns are written or both are NULL.
                if (targetTemperature != null) {
                    statement.bindDouble(12, targetTemperature.value.toDouble())
                    statement.bindString(13, targetTemperature.unit)
                } else {
                    statement.bindNull(12)
                    statement.bindNull(13)
                }
                // windowHeating and seatHeating are both read without null checks. windowHeating
                // always writes front and rear text, while seatHeating's four flags for
                // placeholders 16 to 19 are each nullable.
                val windowHeating = airConditioning.windowHeating
                statement.bindString(14, windowHeating.front)
                statement.bindString(15, windowHeating.rear)
                val seatHeating = airConditioning.seatHeating
                val frontLeft = seatHeating.frontLeft
                val frontLeftFlag = (if (frontLeft != null) (if (frontLeft) 1L else 0L) else null)
                if (frontLeftFlag == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, frontLeftFlag)
                }
                val frontRight = seatHeating.frontRight
                val frontRightFlag = (if (frontRight != null) (if (frontRight) 1L else 0L) else null)
                if (frontRightFlag == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, frontRightFlag)
                }
                val rearLeft = seatHeating.rearLeft
                val rearLeftFlag = (if (rearLeft != null) (if (rearLeft) 1L else 0L) else null)
                if (rearLeftFlag == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, rearLeftFlag)
                }
                val rearRight = seatHeating.rearRight
                val rearRightFlag = (if (rearRight != null) (if (rearRight) 1L else 0L) else null)
                if (rearRightFlag == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, rearRightFlag)
                }
                val runningRequest = airConditioning.airConditioningRunningRequest
                // airConditioningRunningRequest nests a second optional temperature pair. With no
                // request, placeholders 20 to 22 are all NULL. With a request but no target
                // temperature, only 21 and 22 are NULL, and the request value is still stored.
                if (runningRequest != null) {
                    statement.bindString(20, runningRequest.value)
                    val requestTargetTemperature = runningRequest.targetTemperature
                    if (requestTargetTemperature != null) {
                        statement.bindDouble(21, requestTargetTemperature.value.toDouble())
                        statement.bindString(22, requestTargetTemperature.unit)
                    } else {
                        statement.bindNull(21)
                        statement.bindNull(22)
                    }
                } else {
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                }
            }
            19 -> {
                val airConditioningTimer = value as AirConditioningTimerEntity
                // The id is bound without toLong, so it is already a Long here, unlike the ids of
                // indexes 1 and 5. Otherwise this branch follows their six-column timer layout.
                statement.bindLong(1, airConditioningTimer.id)
                statement.bindString(2, airConditioningTimer.vin)
                val enabled = airConditioningTimer.enabled
                statement.bindLong(3, if (enabled) 1L else 0L)
                val time = PhraseHelper.formatLocalTime(airConditioningTimer.time)
                if (time == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, time)
                }
                statement.bindString(5, airConditioningTimer.type)
                statement.bindString(6, airConditioningTimer.days)
            }
            20 -> {
                // Index 20 writes the charging table. vin and isInSavedLocation are always
                // written, while batteryCareMode, errors and the capture time may be NULL.
                val charging = value as ChargingEntity
                statement.bindString(1, charging.vin)
                val batteryCareMode = charging.batteryCareMode
                if (batteryCareMode == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, batteryCareMode)
                }
                val inSavedLocation = charging.isInSavedLocation
                statement.bindLong(3, if (inSavedLocation) 1L else 0L)
                val errors = charging.errors
                if (errors == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, errors)
                }
                val capturedTimestamp = SubtitleDecoderFactory.formatOffsetDateTime(charging.carCapturedTimestamp)
                if (capturedTimestamp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, capturedTimestamp)
                }
                val batteryStatus = charging.batteryStatus
                // Each of the four nested groups is optional as a whole and field by field:
                // batteryStatus (placeholders 6 and 7), chargingSettings (8 to 10), chargingStatus
                // (11 to 14) and chargeModeSettings (15 and 16). A column can therefore be NULL
                // because its group is missing or because that single field is.
                if (batteryStatus != null) {
                    val currentChargedState = batteryStatus.currentChargedState
                    if (currentChargedState == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindLong(6, currentChargedState.toLong())
                    }
                    val cruisingRange = batteryStatus.cruisingRangeElectric
                    if (cruisingRange == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindLong(7, cruisingRange.toLong())
                    }
                } else {
                    statement.bindNull(6)
                    statement.bindNull(7)
                }
                val chargingSettings = charging.chargingSettings
                if (chargingSettings != null) {
                    val chargeCurrent = chargingSettings.chargeCurrent
                    if (chargeCurrent == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindString(8, chargeCurrent)
                    }
                    val plugUnlock = chargingSettings.plugUnlock
                    if (plugUnlock == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindString(9, plugUnlock)
                    }
                    val targetChargedState = chargingSettings.targetChargedState
                    if (targetChargedState == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindLong(10, targetChargedState.toLong())
                    }
                } else {
                    statement.bindNull(8)
                    statement.bindNull(9)
                    statement.bindNull(10)
                }
                val chargingStatus = charging.chargingStatus
                if (chargingStatus != null) {
                    val chargingState = chargingStatus.chargingState
                    if (chargingState == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindString(11, chargingState)
                    }
                    val chargingType = chargingStatus.chargingType
                    if (chargingType == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindString(12, chargingType)
                    }
                    val chargePower = chargingStatus.chargePower
                    if (chargePower == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindLong(13, chargePower.toLong())
                    }
                    // remainingTimeToComplete is bound without toLong, so it is already a Long,
                    // while chargePower is widened.
                    val remainingTime = chargingStatus.remainingTimeToComplete
                    if (remainingTime == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindLong(14, remainingTime)
                    }
                } else {
                    statement.bindNull(11)
                    statement.bindNull(12)
                    statement.bindNull(13)
                    statement.bindNull(14)
                }
                val chargeModeSettings = charging.chargeModeSettings
                if (chargeModeSettings != null) {
                    val availableChargeModes = chargeModeSettings.availableChargeModes
                    if (availableChargeModes == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindString(15, availableChargeModes)
                    }
                    val preferredChargeMode = chargeModeSettings.preferredChargeMode
                    if (preferredChargeMode == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindString(16, preferredChargeMode)
                    }
                } else {
                    statement.bindNull(15)
                    statement.bindNull(16)
                }
            }
            21 -> {
                // Index 21 writes charging_profile_charging_time. Its query has no nullif, unlike
                // those of indexes 6, 8, 12 and 24, so an id of 0 is stored as 0. profileId ties
                // the row to a profile.
                val profileChargingTime = value as QuadaRiaChargingTimeEntity
                statement.bindLong(1, profileChargingTime.id.toLong())
                statement.bindLong(2, profileChargingTime.profileId.toLong())
                val enabled = profileChargingTime.enabled
                statement.bindLong(3, if (enabled) 1L else 0L)
                // startTime and endTime use the same local-time formatter as the departure
                // charging times, and each may independently be NULL.
                val startTime = PhraseHelper.formatLocalTime(profileChargingTime.startTime)
                if (startTime == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, startTime)
                }
                val endTime = PhraseHelper.formatLocalTime(profileChargingTime.endTime)
                if (endTime == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, endTime)
                }
            }
            22 -> {
                // Index 22 writes charging_profile_timer: id and profileId first, then enabled,
                // time, type and days. As with index 21, an id of 0 is stored unchanged.
                val profileTimer = value as QuadaRiaTimer
                statement.bindLong(1, profileTimer.id.toLong())
                statement.bindLong(2, profileTimer.profileId.toLong())
                val enabled = profileTimer.enabled
                statement.bindLong(3, if (enabled) 1L else 0L)
                val time = PhraseHelper.formatLocalTime(profileTimer.time)
                if (time == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, time)
                }
                statement.bindString(5, profileTimer.type)
                statement.bindString(6, profileTimer.days)
            }
            23 -> {
                // Index 23 writes charging_profiles. currentProfileId may be NULL. nextTimerTime
                // goes through the local-time formatter, while the capture time uses the offset
                // date-time formatter.
                val chargingProfiles = value as ChargingProfiles
                statement.bindString(1, chargingProfiles.vin)
                val currentProfileId = chargingProfiles.currentProfileId
                if (currentProfileId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, currentProfileId.toLong())
                }
                val nextTimerTime = PhraseHelper.formatLocalTime(chargingProfiles.nextTimerTime)
                if (nextTimerTime == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, nextTimerTime)
                }
                val capturedTimestamp = SubtitleDecoderFactory.formatOffsetDateTime(chargingProfiles.carCapturedTimestamp)
                if (capturedTimestamp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, capturedTimestamp)
                }
            }
            24 -> {
                val checkpoint = value as OrderCheckpointEntity
                // id 0 becomes NULL through nullif, which auto-assigns the checkpoint id.
                statement.bindLong(1, checkpoint.id.toLong())
                val orderStatus = checkpoint.orderStatus
                // The order status text comes from the ordinal: ordinal 3 stores "ToHandover" and
                // ordinal 4 "Unknown". This table of five names also appears in the
                // ordered_vehicle branch, so both copies must change together for the stored
                // status texts to agree.
                val orderStatusName = when (orderStatus.ordinal) {
                    0 -> "Ordered"
                    1 -> "InProduction"
                    2 -> "InDelivery"
                    3 -> "ToHandover"
                    4 -> "Unknown"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindString(2, orderStatusName)
                val date = checkpoint.date
                // date, startEstimatedDate and endEstimatedDate are each converted by a new
                // DateConverter, and any null result is stored as NULL.
                val dateText = DateConverter().dateToString(date)
                if (dateText == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, dateText)
                }
                val startEstimatedDate = DateConverter().dateToString(checkpoint.startEstimatedDate)
                if (startEstimatedDate == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, startEstimatedDate)
                }
                val endEstimatedDate = DateConverter().dateToString(checkpoint.endEstimatedDate)
                if (endEstimatedDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, endEstimatedDate)
                }
                // commissionId is required and bound last because it is the final column of the
                // order_checkpoint query.
                statement.bindString(6, checkpoint.commissionId)
            }
            else -> {
                // This branch serves every tableIndex outside 0 to 24 and expects an
                // OrderedVehicleEntity. commissionId and name are required, while vin and dealerId
                // may be NULL.
                val orderedVehicle = value as OrderedVehicleEntity
                statement.bindString(1, orderedVehicle.commissionId)
                statement.bindString(2, orderedVehicle.name)
                val vin = orderedVehicle.vin
                if (vin == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, vin)
                }
                val dealerId = orderedVehicle.dealerId
                if (dealerId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, dealerId)
                }
                val priority = orderedVehicle.priority
                statement.bindLong(5, priority.toLong())
                val activationStatus = orderedVehicle.activationStatus
                // activationStatus is stored by ordinal: ordinal 0 stores "CanBeActivated" and
                // ordinal 3 stores "Unknown". Any ordinal past 3 throws
                // NoWhenBranchMatchedException.
                val activationStatusName = when (activationStatus.ordinal) {
                    0 -> "CanBeActivated"
                    1 -> "CanNotBeActivated"
                    2 -> "InProgress"
                    3 -> "Unknown"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindString(6, activationStatusName)
                val orderStatus = orderedVehicle.orderStatus
                val orderStatusName = when (orderStatus.ordinal) {
                    0 -> "Ordered"
                    1 -> "InProduction"
                    2 -> "InDelivery"
                    3 -> "ToHandover"
                    4 -> "Unknown"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindString(7, orderStatusName)
                // The start and end delivery dates go through DateConverter independently, so
                // either can be NULL on its own.
                val startDeliveryDate = DateConverter().dateToString(orderedVehicle.startDeliveryDate)
                if (startDeliveryDate == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, startDeliveryDate)
                }
                val endDeliveryDate = DateConverter().dateToString(orderedVehicle.endDeliveryDate)
                if (endDeliveryDate == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, endDeliveryDate)
                }
                val specification = orderedVehicle.specification
                // The specification fills placeholders 10 to 20 with eleven fields, each nullable.
                // A null specification writes NULL to all eleven. maxPerformance goes to the
                // spec_maxPerformanceInKW column, and the three consumption values are bound
                // through bindDouble.
                if (specification != null) {
                    val model = specification.model
                    if (model == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindString(10, model)
                    }
                    val trimLevel = specification.trimLevel
                    if (trimLevel == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindString(11, trimLevel)
                    }
                    val engine = specification.engine
                    if (engine == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindString(12, engine)
                    }
                    val exteriorColor = specification.exteriorColor
                    if (exteriorColor == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindString(13, exteriorColor)
                    }
                    val interiorColor = specification.interiorColor
                    if (interiorColor == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindString(14, interiorColor)
                    }
                    val batteryCapacity = specification.batteryCapacityInKWh
                    if (batteryCapacity == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindLong(15, batteryCapacity.toLong())
                    }
                    val maxPerformance = specification.maxPerformance
                    if (maxPerformance == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindLong(16, maxPerformance.toLong())
                    }
                    val wltpRangeInM = specification.wltpRangeInM
                    if (wltpRangeInM == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindLong(17, wltpRangeInM.toLong())
                    }
                    val litresPer100km = specification.consumptionInLitPer100km
                    if (litresPer100km == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindDouble(18, litresPer100km.toDouble())
                    }
                    val kwhPer100km = specification.consumptionInkWhPer100km
                    if (kwhPer100km == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindDouble(19, kwhPer100km.toDouble())
                    }
                    val kgPer100km = specification.consumptionInKgPer100km
                    if (kgPer100km == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindDouble(20, kgPer100km.toDouble())
                    }
                } else {
                    statement.bindNull(10)
                    statement.bindNull(11)
                    statement.bindNull(12)
                    statement.bindNull(13)
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                    statement.bindNull(18)
                    statement.bindNull(19)
                    statement.bindNull(20)
                }
            }
        }
    }
}
