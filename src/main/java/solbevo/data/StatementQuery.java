/*
 * Supplies the SQL for a Room shared statement by picking one fixed DELETE or UPDATE string by
 * queryId. This lets one class serve ventilation status and timers, tokens, work scheduling
 * tables, route settings, vehicle status and events. Each ? is bound by whoever executes the
 * statement.
 */
package solbevo.data;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class StatementQuery extends SharedSQLiteStatement {
    /**
     * Values 0 to 28 have their own case; any other value, negatives included, falls to the
     * default and clears auxiliary_heating_status.
     */
    public final int queryId;
    public StatementQuery(RoomDatabase database, int queryId) {
        super(database);
        this.queryId = queryId;
    }

    @Override public String createQuery() {
        switch (queryId) {
            case 0: return "DELETE FROM active_ventilation_status";

            case 1: return "DELETE FROM active_ventilation_status";

            case 2: return "DELETE FROM active_ventilation_timers";

            case 3: return "DELETE FROM token WHERE type is ?";

            case 4: return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";

            case 5: return "DELETE FROM SystemIdInfo where work_spec_id=?";

            case 6: return "DELETE from WorkProgress where work_spec_id=?";

            case 7: return "DELETE FROM WorkProgress";

            case 8: return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";

            case 9: return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";

            case 10: return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";

            case 11: return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";

            case 12: return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";

            // Rows in state 2, 3 or 5 are deleted only if no dependency row names them as the
            // prerequisite of work outside that set. For example, a state-2 row with a dependent
            // in state 0 stays.
            case 13: return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";

            case 14: return "UPDATE workspec SET generation=generation+1 WHERE id=?";

            case 15: return "UPDATE workspec SET stop_reason=? WHERE id=?";

            case 16: return "DELETE FROM workspec WHERE id=?";

            case 17: return "UPDATE workspec SET state=? WHERE id=?";

            // SQL evaluates every SET expression on the old row. A row in state 1 therefore gets
            // stop_reason 1, any other row gets -256, and both end in state 5.
            case 18: return "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";

            case 19: return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";

            case 20: return "UPDATE workspec SET output=? WHERE id=?";

            case 21: return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";

            case 22: return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";

            case 23: return "DELETE FROM worktag WHERE work_spec_id=?";

            case 24: return "DELETE from route_settings";

            case 25: return "DELETE FROM vehicle_status";

            // Keeps the ? newest events by timestamp. With ? = 100 and 150 rows, the 50 oldest are
            // deleted; with ? = 0, every event is deleted.
            case 26: return "DELETE FROM event WHERE id NOT IN (SELECT id FROM event ORDER BY timestamp DESC LIMIT ?)";

            case 27: return "DELETE FROM event WHERE id = ?";

            case 28: return "DELETE FROM event";

            default:
                return "DELETE FROM auxiliary_heating_status";

        }
    }
}
