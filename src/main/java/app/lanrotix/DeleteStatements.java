/*
 * Supplies the SQL for Room's shared delete statements, one query per kind. Kinds 0 to 6 each map
 * to their own text, and any other kind clears composite_render_layer. Kinds 1, 4 and 5 contain
 * placeholders that callers bind before executing.
 */
package app.lanrotix;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatements extends SharedSQLiteStatement {
    public final int kind;

    public DeleteStatements(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    // SQL text for the statement kind this instance was created with
    @Override
    public String createQuery() {

        switch (kind) {
            case 0:
                return "DELETE from recent_places";

            case 1:
                return "DELETE FROM order_checkpoint WHERE commissionId = ?";

            case 2:
                return "DELETE FROM order_checkpoint";

            case 3:
                return "DELETE FROM ordered_vehicle";

            case 4:
                // The comparison uses IS rather than =, so binding null deletes rows whose
                // commissionId is null, which = would never match.
                return "DELETE FROM ordered_vehicle where ? is commissionId";

            case 5:
                return "DELETE FROM composite_render WHERE vehicle_id = ? AND vehicle_type = ? AND view_type = ?";

            case 6:
                return "DELETE FROM composite_render";

            default:
                return "DELETE FROM composite_render_layer";
        }
    }
}
