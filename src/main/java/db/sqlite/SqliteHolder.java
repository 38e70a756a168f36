/*
 * Mutable slot for one FrameworkSQLiteDatabase reference, null until something assigns it.
 */
package db.sqlite;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class SqliteHolder {

    public FrameworkSQLiteDatabase target = null;
}
