/*
 * Builds the read-only backup detail screen once, in init, from the snapshot that savedStateHandle
 * returns. A ChargingBackup gives one section of charging rows. An AirConditioningBackup gives a
 * climate section and a timer section. Each nullable field adds a row only when it is set, so a
 * section can be empty. Strings come from the StringResource, which must be an AndroidResources,
 * and booleans are formatted by BooleanFormatter.
 */
package app.backup

import app.R
import app.action3.ListenerInvoker
import app.polling.AndroidResources
import app.resources.StringResource
import app.screens2.formatPercent
import app.screens2.formatted
import app.state5.BaseViewModel
import app.ui10.getCapitalizedShortName
import app.timer2.RepeatMode
import app.ui10.formatShortTime
import app.ui9.BooleanFormatter
import kotlin.NoWhenBranchMatchedException
import app.vehicle.backup.ReadDataFlagAction
import app.vehicle.backup2.AirConditioningBackup
import app.vehicle.backup2.ChargingBackup
import app.measure.Percentage

/**
 * The base class starts from an empty state, and init replaces it before construction ends.
 */
class BackupViewModel(
    stringResource: StringResource,
    savedStateHandle: ReadDataFlagAction,
    val coroutineScope: ListenerInvoker
) : BaseViewModel<BackupScreenState>(BackupScreenState("", null, emptyList<BackupPropertySection>())) {
    init {
        // This stays empty for a null snapshot, so the screen then shows no sections.
        var sectionList: List<BackupPropertySection> = emptyList()
        val snapshot = savedStateHandle.invoke()
        if (snapshot != null) {
            // The cast throws if the StringResource is another implementation; it is only reached
            // when a snapshot exists.
            val android2 = stringResource as AndroidResources
            if (snapshot is ChargingBackup) {
                val name = android2.getString(R.string.backup_category_charging)
                // Each row is built only when its field is non-null; otherwise let yields null and
                // the row is skipped when the list is assembled.
                val batteryCareRow = snapshot.batteryCareMode?.let {
                    BackupPropertyRow(android2.getString(R.string.backup_field_battery_care_mode), android2.getString(R.string.backup_charging_field_battery_care_mode_description), BooleanFormatter.format(it, stringResource))
                }
                val chargeLimitRow = snapshot.chargeLimit?.let {
                    // The charge limit goes through toInt into a Percentage before formatPercent;
                    // unlike the other charging rows, this row has no description.
                    BackupPropertyRow(android2.getString(R.string.charging_field_charge_limit), null, Percentage(it.toInt()).formatPercent())
                }
                val cableLockRow = snapshot.cableLock?.let {
                    BackupPropertyRow(android2.getString(R.string.backup_charging_field_cable_lock), android2.getString(R.string.backup_charging_field_cable_lock_description), BooleanFormatter.format(it, stringResource))
                }
                val reducedChargingRow = snapshot.reducedCurrent?.let {
                    BackupPropertyRow(android2.getString(R.string.backup_charging_field_reduced_charging), android2.getString(R.string.backup_charging_field_reduced_charging_description), BooleanFormatter.format(it, stringResource))
                }
                val immediateChargingRow = snapshot.immediateCharging?.let {
                    BackupPropertyRow(android2.getString(R.string.backup_charging_field_immediate_charging), android2.getString(R.string.backup_charging_field_immediate_charging_description), BooleanFormatter.format(it, stringResource))
                }
                // These adds fix the order of the rows on screen; the order of the snapshot's
                // fields plays no part.
                val entries = ArrayList<BackupPropertyRow>()
                if (batteryCareRow != null) entries.add(batteryCareRow)
                if (chargeLimitRow != null) entries.add(chargeLimitRow)
                if (cableLockRow != null) entries.add(cableLockRow)
                if (reducedChargingRow != null) entries.add(reducedChargingRow)
                if (immediateChargingRow != null) entries.add(immediateChargingRow)
                // A charging backup always gives exactly one section, even when no row is set.
                sectionList = listOf(BackupPropertySection(name, entries))
            } else {
                // A non-null snapshot of any other type throws here, before any rows are built.
                if (snapshot !is AirConditioningBackup) {
                    throw NoWhenBranchMatchedException()
                }
                val name = android2.getString(R.string.backup_category_climatisation)
                val prewarmRow = snapshot.airConditioningAtUnlock?.let {
                    BackupPropertyRow(android2.getString(R.string.backup_climate_field_at_unlock), null, BooleanFormatter.format(it, stringResource))
                }
                val targetRow = snapshot.targetTemperature?.let {
                    BackupPropertyRow(android2.getString(R.string.backup_climate_field_target_temperature), null, it.formatted(stringResource))
                }
                val windowHeatingRow = snapshot.windowHeatingEnabled?.let {
                    BackupPropertyRow(android2.getString(R.string.backup_climate_field_window_heating), null, BooleanFormatter.format(it, stringResource))
                }
                val seatRow = snapshot.seatHeatingBackup?.let {
                    val rl = it.rearLeft
                    val rr = it.rearRight
                    val fl = it.frontLeft
                    val fr = it.frontRight
                    // The checks run from most seats to fewest, and only one text is chosen. For
                    // example, front left and rear left on gives front left, because a pair needs
                    // both sides and front seats are checked before rear ones. Front left, front
                    // right and rear left on gives front.
                    val resId: Int = if (fl && fr && rl && rr) {
                        R.string.backup_climate_field_seat_heating_all
                    } else if (fl && fr) {
                        R.string.backup_climate_field_seat_heating_front
                    } else if (rl && rr) {
                        R.string.backup_climate_field_seat_heating_rear
                    } else if (fl) {
                        R.string.backup_climate_field_seat_heating_front_left
                    } else if (fr) {
                        R.string.backup_climate_field_seat_heating_front_right
                    } else if (rl) {
                        R.string.backup_climate_field_seat_heating_rear_left
                    } else if (rr) {
                        R.string.backup_climate_field_seat_heating_rear_right
                    } else {
                        R.string.backup_climate_field_seat_heating_none
                    }
                    // The label is the general seat heating title, and the chosen text becomes the
                    // value.
                    BackupPropertyRow(android2.getString(R.string.backup_climate_field_seat_heating), null, android2.getString(resId))
                }
                val scheduleEntries = ArrayList<BackupPropertyRow>()
                if (prewarmRow != null) scheduleEntries.add(prewarmRow)
                if (targetRow != null) scheduleEntries.add(targetRow)
                if (windowHeatingRow != null) scheduleEntries.add(windowHeatingRow)
                if (seatRow != null) scheduleEntries.add(seatRow)
                val scheduleSection = BackupPropertySection(name, scheduleEntries)

                val timerName = android2.getString(R.string.backup_climate_category_timers)
                // A null timers backup or a null timer list gives an empty timer section, which is
                // still shown. Index 0 gets the first-departure label, and every other index gets
                // the second-departure label.
                val timerEntries = snapshot.airConditioningTimersBackup?.timers?.mapIndexed { i, timer ->
                    val role = android2.getString(if (i == 0) R.string.backup_climate_timer_first_departure else R.string.backup_climate_timer_second_departure)
                    // A timer that repeats on days of the week reads as weekly; a one-off timer as daily.
                    val kindRes = when (timer.repeatMode) {
                        RepeatMode.Recurring, RepeatMode.Variable -> R.string.backup_climate_timer_weekly
                        RepeatMode.Once -> R.string.backup_climate_timer_daily
                    }
                    // The days are joined with the default ", " separator into a single argument
                    // of the repeat-mode string.
                    val item = android2.getString(kindRes, timer.days.joinToString { it.getCapitalizedShortName() })
                    val value = timer.time.formatShortTime()
                    // The row's label is the departure role, its description is the repeat text
                    // with the days, and its value is the short time.
                    BackupPropertyRow(role, item, value)
                } ?: emptyList()
                val timerSection = BackupPropertySection(timerName, timerEntries)
                // A climate backup always gives two sections, schedule first and timers second.
                sectionList = listOf(scheduleSection, timerSection)
            }
        }
        // The description is chosen by type apart from the sections; a null snapshot gives an
        // empty description and skips the resource cast, and its label becomes empty through
        // orEmpty.
        val desc = when (snapshot) {
            null -> ""
            is AirConditioningBackup -> (stringResource as AndroidResources).getString(R.string.backup_climate_description)
            is ChargingBackup -> (stringResource as AndroidResources).getString(R.string.backup_charging_description)
            else -> throw NoWhenBranchMatchedException()
        }
        // The snapshot label goes into backupName and the description into description, in the
        // order of the constructor.
        setState(BackupScreenState(snapshot?.label().orEmpty(), desc, sectionList))
    }

    /** Back to the previous screen. */
    fun onGoBack() {
        // This makes the same call as onBack; neither changes the screen state before invoking
        // coroutineScope.
        coroutineScope.invoke()
    }
    /** Back to the previous screen. */
    fun onBack() {
        coroutineScope.invoke()
    }
}
