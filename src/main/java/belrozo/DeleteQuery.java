/*
 * Supplies Room's SharedSQLiteStatement with the SQL for one of thirty branches chosen by kind.
 * Most branches are unconditional deletes of one vehicle data table; a few filter by vin, one
 * trims network_log and one is an update. Statements that contain ? placeholders need their values
 * bound by position before they run.
 */
package belrozo;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Delete and update statements for the vehicle data tables; {@code kind} selects the statement.
 */
public final class DeleteQuery extends SharedSQLiteStatement {
    /**
     * Fixed at construction, so createQuery yields the same SQL every time the shared statement is
     * built.
     */
    public final int kind;

    public DeleteQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Any kind outside 0 to 28, including negative values, falls to the default and deletes
        // every row of vehicle_backups_notice.
        switch (kind) {
            case 0:
                return "DELETE FROM auxiliary_heating_status";
            case 1:
                return "DELETE FROM auxiliary_heating_timers";
            case 2:
                return "DELETE FROM departure_charging_time";
            case 3:
                return "DELETE FROM departure_plan";
            case 4:
                return "DELETE FROM departure_timer";
            case 5:
                return "DELETE from user";
            case 6:
                return "DELETE FROM user_preferences";
            case 7:
                return "DELETE from widget";
            case 8:
                // Keeps the rows with the ? highest ids and deletes the rest. With a limit of 100
                // and ids 1 to 150, ids 1 to 50 are removed.
                return "DELETE from network_log WHERE id NOT IN (SELECT id FROM network_log ORDER BY id DESC LIMIT ?) ";
            case 9:
                return "DELETE FROM range_ice";
            case 10:
                // Three placeholders, bound in this order: the new last_notification_date, then
                // vin, then fuel_type.
                return "UPDATE vehicle_fuel_level SET last_notification_date = ? WHERE vin = ? AND fuel_type = ?";
            case 11:
                return "DELETE FROM vehicle_fuel_level";
            case 12:
                return "DELETE FROM capability WHERE vin = ?";
            case 13:
                return "DELETE FROM capability";
            case 14:
                return "DELETE FROM capability_error WHERE vin = ?";
            case 15:
                return "DELETE FROM capability_error";
            case 16:
                return "DELETE FROM vehicle";
            case 17:
                // IS compares like = but also treats NULL as equal to NULL, so binding null
                // deletes vehicles whose vin is NULL.
                return "DELETE FROM vehicle where ? is vin";
            case 18:
                return "DELETE from map_tile_type";
            case 19:
                return "DELETE FROM air_conditioning_status";
            // Kinds 19 and 20 produce identical SQL.
            case 20:
                return "DELETE FROM air_conditioning_status";
            case 21:
                return "DELETE FROM air_conditioning_timers";
            case 22:
                return "DELETE FROM charging";
            case 23:
                return "DELETE FROM charging_profile_charging_time";
            case 24:
                return "DELETE FROM charging_profile";
            case 25:
                return "DELETE FROM charging_profile_timer";
            case 26:
                return "DELETE FROM charging_profiles WHERE vin = ?";
            case 27:
                return "DELETE FROM charging_profiles";
            case 28:
                return "DELETE FROM vehicle_backups_notice WHERE vin = ?";
            default:
                return "DELETE FROM vehicle_backups_notice";
        }
    }
}
