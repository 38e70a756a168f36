/*
 * Forwards each bind, clear and close call unchanged to the wrapped framework SQLiteProgram, so a
 * framework statement can be used where the androidx SupportSQLiteProgram interface is expected.
 */
package db.sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Binds the arguments of a compiled statement through the framework program it wraps;
 * SqliteStatementWrapper adds the statement's execution on top.
 */
public class SqliteStatementBase implements SupportSQLiteProgram {

    public final SQLiteProgram delegate;

    public SqliteStatementBase(final SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    /**
     * Indexes start at 1, as SQLiteProgram counts them.
     */
    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    /**
     * SQLiteProgram throws on a null string, so SQL NULL must go through bindNull.
     */
    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        delegate.clearBindings();
    }

    @Override
    public void close() {
        // Closes the wrapped program; later binds on it throw.
        delegate.close();
    }
}
