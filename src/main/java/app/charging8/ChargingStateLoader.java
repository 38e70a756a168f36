/*
 * Maps the first row of a charging-state query into a ChargingEntity, run as a Callable against
 * the database held by ChargingDaos. call opens a cursor and resolves all sixteen column indexes
 * by name. It then reads the row and groups related columns into four nested entities, each of
 * which becomes null when every column in its group is NULL. The kind value sets the query's
 * lifetime: kind 0 releases the query in the same finally block that closes the cursor, any other
 * kind keeps it across calls, and finalize releases it only for kind 1. A query with no rows
 * yields null.
 */
package app.charging8;

import android.database.Cursor;
import java.time.OffsetDateTime;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ChargingStateLoader implements Callable {
	/**
	 * Released after one read when kind is 0, or at finalization when kind is 1; other kinds never
	 * release it in this class.
	 */
	public final androidx.room.RoomSQLiteQuery query;
	/**
	 * Supplies the database to query and a converters object that must be non-null whenever a row
	 * is found.
	 */
	public final ChargingDaos repository;
	/**
	 * Selects both the branch in call and the cleanup in finalize: 0 runs the one-shot branch,
	 * every other value runs the repeatable default branch.
	 */
	public final int kind;

	public ChargingStateLoader(ChargingDaos repository, androidx.room.RoomSQLiteQuery query, int kind) {
		this.kind = kind;
		this.repository = repository;
		this.query = query;
	}

	@Override
	public final Object call() {
		switch (this.kind) {
			case 0: {
				// One-shot read: the query is released together with the cursor
				ChargingDaos repository = this.repository;
				androidx.room.RoomSQLiteQuery query = this.query;
				Cursor cursor = DBUtil.query(repository.database, query, false);
				Object result;
				try {
					// Indexes are looked up by name, so the query may list its columns in any
					// order; a missing column throws before any row is read, and finally still
					// closes the cursor.
					int vinColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
					int batteryCareModeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "battery_care_mode");
					int inSavedLocationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "in_saved_location");
					int chargingErrorsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_errors");
					int capturedTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "car_captured_timestamp");
					int chargedStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "battery_statuscurrent_charged_state");
					int cruisingRangeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "battery_statuscruising_range_electric");
					int chargeCurrentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_settings_charge_current");
					int plugUnlockColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_settings_plug_unlock");
					int targetChargedStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_settings_target_charged_state");
					int chargingStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_status_charging_state");
					int chargingTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_status_charging_type");
					int chargePowerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_status_charge_power");
					int remainingTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_status_remaining_time_to_complete");
					int availableModesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charge_mode_settings_available_charge_modes");
					int preferredModeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charge_mode_settings_preferred_charge_mode");
					result = null;
					// Only the first row is mapped and further rows are ignored; with no rows
					// result stays null and null is returned.
					if (cursor.moveToFirst()) {
						// vin is read without a NULL check, unlike the other text columns.
						String vin = cursor.getString(vinColumn);
						String batteryCareMode = cursor.isNull(batteryCareModeColumn) ? null : cursor.getString(batteryCareModeColumn);
						// Stored as an integer flag: any nonzero value counts as true, so 1 gives
						// true and 0 gives false.
						boolean inSavedLocation = cursor.getInt(inSavedLocationColumn) != 0;
						String chargingErrors = cursor.isNull(chargingErrorsColumn) ? null : cursor.getString(chargingErrorsColumn);
						String capturedTimestamp = cursor.isNull(capturedTimestampColumn) ? null : cursor.getString(capturedTimestampColumn);
						// Evaluated only so that a null converters throws NullPointerException;
						// the parse on the next line does not use it.
						repository.converters.getClass();
						// Parsed as ISO offset date-time text; malformed text throws
						// DateTimeParseException out of call, after the finally block has closed
						// the cursor and released the query.
						OffsetDateTime capturedAt = capturedTimestamp == null ? null : OffsetDateTime.parse(capturedTimestamp);
						BatteryStatusEntity batteryStatus;
						// The group is null only when both columns are NULL; if either holds a
						// value the entity is built with null in the other slot, so charged state
						// 80 with no range gives BatteryStatusEntity(80, null).
						if (cursor.isNull(chargedStateColumn) && cursor.isNull(cruisingRangeColumn)) {
							batteryStatus = null;
						} else {
							Integer chargedState = cursor.isNull(chargedStateColumn) ? null : Integer.valueOf(cursor.getInt(chargedStateColumn));
							Integer cruisingRange = cursor.isNull(cruisingRangeColumn) ? null : Integer.valueOf(cursor.getInt(cruisingRangeColumn));
							batteryStatus = new BatteryStatusEntity(chargedState, cruisingRange);
						}

						ChargingSettingsEntity chargingSettings;
						// Same all-NULL rule over three columns: a row holding only target charged
						// state 90 yields ChargingSettingsEntity(null, null, 90).
						if (cursor.isNull(chargeCurrentColumn) && cursor.isNull(plugUnlockColumn) && cursor.isNull(targetChargedStateColumn)) {
							chargingSettings = null;
						} else {
							String chargeCurrent = cursor.isNull(chargeCurrentColumn) ? null : cursor.getString(chargeCurrentColumn);
							String plugUnlock = cursor.isNull(plugUnlockColumn) ? null : cursor.getString(plugUnlockColumn);
							Integer targetChargedState = cursor.isNull(targetChargedStateColumn) ? null : Integer.valueOf(cursor.getInt(targetChargedStateColumn));
							chargingSettings = new ChargingSettingsEntity(chargeCurrent, plugUnlock, targetChargedState);
						}

						ChargingStatusEntity chargingStatus;
						// Null only when all four status columns are NULL; one non-NULL value
						// among them is enough to build the entity.
						if (cursor.isNull(chargingStateColumn) && cursor.isNull(chargingTypeColumn) && cursor.isNull(chargePowerColumn) && cursor.isNull(remainingTimeColumn)) {
							chargingStatus = null;
						} else {
							String chargingState = cursor.isNull(chargingStateColumn) ? null : cursor.getString(chargingStateColumn);
							String chargingType = cursor.isNull(chargingTypeColumn) ? null : cursor.getString(chargingTypeColumn);
							Integer chargePower = cursor.isNull(chargePowerColumn) ? null : Integer.valueOf(cursor.getInt(chargePowerColumn));
							// Remaining time is read as a long, while the other numeric columns in
							// this method use int.
							Long remainingTime = cursor.isNull(remainingTimeColumn) ? null : Long.valueOf(cursor.getLong(remainingTimeColumn));
							// The constructor order differs from the read order: remaining time
							// and charge power come first, then state and type, and swapping them
							// would still compile for the two boxed numbers only if their types
							// matched.
							chargingStatus = new ChargingStatusEntity(remainingTime, chargePower, chargingState, chargingType);
						}

						ChargeModeSettingsEntity chargeModeSettings;
						// Both mode columns hold text; the entity is built as soon as either one
						// is non-NULL.
						if (cursor.isNull(availableModesColumn) && cursor.isNull(preferredModeColumn)) {
							chargeModeSettings = null;
						} else {
							String availableModes = cursor.isNull(availableModesColumn) ? null : cursor.getString(availableModesColumn);
							String preferredMode = cursor.isNull(preferredModeColumn) ? null : cursor.getString(preferredModeColumn);
							chargeModeSettings = new ChargeModeSettingsEntity(availableModes, preferredMode);
						}

						// capturedAt goes last in the constructor even though it was read fifth;
						// the nested groups may each be null independently.
						result = new ChargingEntity(vin, batteryCareMode, inSavedLocation, chargingErrors, batteryStatus, chargingSettings, chargingStatus, chargeModeSettings, capturedAt);
					}
				} finally {
					// Both steps run whether mapping succeeds or throws, so kind 0 gives up its
					// cursor and its query after every call, including failed ones.
					cursor.close();
					query.release();
				}

				return result;
			}
			// Same mapping as kind 0; the only difference is in the finally block, which closes
			// the cursor but keeps the query so call can run again on the same loader.
			default: {
				// Repeated read: kind 1 releases the query in finalize()
				ChargingDaos repository = this.repository;
				Cursor cursor = DBUtil.query(repository.database, this.query, false);
				Object result;
				try {
					int vinColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
					int batteryCareModeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "battery_care_mode");
					int inSavedLocationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "in_saved_location");
					int chargingErrorsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_errors");
					int capturedTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "car_captured_timestamp");
					int chargedStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "battery_statuscurrent_charged_state");
					int cruisingRangeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "battery_statuscruising_range_electric");
					int chargeCurrentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_settings_charge_current");
					int plugUnlockColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_settings_plug_unlock");
					int targetChargedStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_settings_target_charged_state");
					int chargingStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_status_charging_state");
					int chargingTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_status_charging_type");
					int chargePowerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_status_charge_power");
					int remainingTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charging_status_remaining_time_to_complete");
					int availableModesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charge_mode_settings_available_charge_modes");
					int preferredModeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "charge_mode_settings_preferred_charge_mode");
					result = null;
					if (cursor.moveToFirst()) {
						String vin = cursor.getString(vinColumn);
						String batteryCareMode = cursor.isNull(batteryCareModeColumn) ? null : cursor.getString(batteryCareModeColumn);
						boolean inSavedLocation = cursor.getInt(inSavedLocationColumn) != 0;
						String chargingErrors = cursor.isNull(chargingErrorsColumn) ? null : cursor.getString(chargingErrorsColumn);
						String capturedTimestamp = cursor.isNull(capturedTimestampColumn) ? null : cursor.getString(capturedTimestampColumn);
						// As in the one-shot branch, this throws NullPointerException when
						// converters is null and has no other effect.
						repository.converters.getClass();
						OffsetDateTime capturedAt = capturedTimestamp == null ? null : OffsetDateTime.parse(capturedTimestamp);
						BatteryStatusEntity batteryStatus;
						if (cursor.isNull(chargedStateColumn) && cursor.isNull(cruisingRangeColumn)) {
							batteryStatus = null;
						} else {
							Integer chargedState = cursor.isNull(chargedStateColumn) ? null : Integer.valueOf(cursor.getInt(chargedStateColumn));
							Integer cruisingRange = cursor.isNull(cruisingRangeColumn) ? null : Integer.valueOf(cursor.getInt(cruisingRangeColumn));
							batteryStatus = new BatteryStatusEntity(chargedState, cruisingRange);
						}

						ChargingSettingsEntity chargingSettings;
						if (cursor.isNull(chargeCurrentColumn) && cursor.isNull(plugUnlockColumn) && cursor.isNull(targetChargedStateColumn)) {
							chargingSettings = null;
						} else {
							String chargeCurrent = cursor.isNull(chargeCurrentColumn) ? null : cursor.getString(chargeCurrentColumn);
							String plugUnlock = cursor.isNull(plugUnlockColumn) ? null : cursor.getString(plugUnlockColumn);
							Integer targetChargedState = cursor.isNull(targetChargedStateColumn) ? null : Integer.valueOf(cursor.getInt(targetChargedStateColumn));
							chargingSettings = new ChargingSettingsEntity(chargeCurrent, plugUnlock, targetChargedState);
						}

						ChargingStatusEntity chargingStatus;
						if (cursor.isNull(chargingStateColumn) && cursor.isNull(chargingTypeColumn) && cursor.isNull(chargePowerColumn) && cursor.isNull(remainingTimeColumn)) {
							chargingStatus = null;
						} else {
							String chargingState = cursor.isNull(chargingStateColumn) ? null : cursor.getString(chargingStateColumn);
							String chargingType = cursor.isNull(chargingTypeColumn) ? null : cursor.getString(chargingTypeColumn);
							Integer chargePower = cursor.isNull(chargePowerColumn) ? null : Integer.valueOf(cursor.getInt(chargePowerColumn));
							Long remainingTime = cursor.isNull(remainingTimeColumn) ? null : Long.valueOf(cursor.getLong(remainingTimeColumn));
							chargingStatus = new ChargingStatusEntity(remainingTime, chargePower, chargingState, chargingType);
						}

						ChargeModeSettingsEntity chargeModeSettings;
						if (cursor.isNull(availableModesColumn) && cursor.isNull(preferredModeColumn)) {
							chargeModeSettings = null;
						} else {
							String availableModes = cursor.isNull(availableModesColumn) ? null : cursor.getString(availableModesColumn);
							String preferredMode = cursor.isNull(preferredModeColumn) ? null : cursor.getString(preferredModeColumn);
							chargeModeSettings = new ChargeModeSettingsEntity(availableModes, preferredMode);
						}

						result = new ChargingEntity(vin, batteryCareMode, inSavedLocation, chargingErrors, batteryStatus, chargingSettings, chargingStatus, chargeModeSettings, capturedAt);
					}
				} finally {
					// The query is not released here; for kind 1 finalize does it, so repeated
					// calls reuse one query.
					cursor.close();
				}

				return result;
			}
		}
	}

	@Override
	public void finalize() throws Throwable {
		// Kind 0 has already released the query in call, so only kind 1 releases here; every other
		// kind falls through to the inherited finalize.
		switch (this.kind) {
			case 1:
				this.query.release();
				return;
			default:
				super.finalize();
				return;
		}
	}
}
