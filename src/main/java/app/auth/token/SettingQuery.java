/*
 * Runs a single-row query against the TokenDaoImpl database and maps the row to a TokenEntity of
 * type and value. eventKey decides when e() is called on the query object: after the read for key
 * 0, from finalize for key 1, and nowhere in this class for other keys.
 */
package app.auth.token;

import android.database.Cursor;

import java.util.concurrent.Callable;

import k4.u_2;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SettingQuery implements Callable {
    public final int eventKey;
    public final TokenDaoImpl manager;
    public final u_2 eventFilter;

    public SettingQuery(TokenDaoImpl tokenDao, u_2 query, int i) {
        this.eventKey = i;
        this.manager = tokenDao;
        this.eventFilter = query;
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.eventKey) {
            case 1:
                this.eventFilter.e();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.eventKey) {
            case 0: {
                Cursor query = DBUtil.query(this.manager.database, this.eventFilter, false);
                TokenEntity tokenEntity;
                try {
                    // Both column lookups throw if the result lacks type or value, before any row
                    // is read; the finally block still closes the cursor.
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(query, "value");
                    // Only the first row is read. An empty result gives null, and any extra rows
                    // are ignored.
                    if (query.moveToFirst()) {
                        tokenEntity = new TokenEntity(query.getString(typeIndex), query.getString(valueIndex));
                    } else {
                        tokenEntity = null;
                    }
                } finally {
                    query.close();
                    // e() runs only after the cursor is closed, and it also runs when the read
                    // throws.
                    this.eventFilter.e();
                }
                return tokenEntity;
            }
            default: {
                // Same read as key 0, but the query object is left alone here, so for key 1 its
                // e() comes from finalize instead.
                Cursor query2 = DBUtil.query(this.manager.database, this.eventFilter, false);
                TokenEntity tokenEntity2;
                try {
                    int typeIndex2 = CursorUtil.getColumnIndexOrThrow(query2, "type");
                    int valueIndex2 = CursorUtil.getColumnIndexOrThrow(query2, "value");
                    if (query2.moveToFirst()) {
                        tokenEntity2 = new TokenEntity(query2.getString(typeIndex2), query2.getString(valueIndex2));
                    } else {
                        tokenEntity2 = null;
                    }
                } finally {
                    query2.close();
                }
                return tokenEntity2;
            }
        }
    }
}
