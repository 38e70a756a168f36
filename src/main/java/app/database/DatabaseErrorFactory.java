/*
 * Function0 that builds an ErrorResult from a captured SQLiteException. Each call stamps the
 * result with a fresh random UUID string and the current time, so two calls never return equal
 * identifiers.
 */
package app.database;

import android.database.sqlite.SQLiteException;

import java.security.GeneralSecurityException;

import app.flow3.ErrorResult;

import kotlin.jvm.functions.Function0;

public final class DatabaseErrorFactory implements Function0 {
    public final int mode;
    public final SQLiteException cause;

    public DatabaseErrorFactory(SQLiteException cause, int mode) {
        this.mode = mode;
        this.cause = cause;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // Mode 0 reports the SQLite exception itself.
            case 0:
                return new ErrorResult(cause, null, java.util.UUID.randomUUID().toString(), null, System.currentTimeMillis(), app.flow3.ErrorReason.General);
            // Any other mode wraps the exception in a GeneralSecurityException that carries a
            // fixed corruption message, keeping the SQLite exception as its cause.
            default:
                String message = "Corrupted database - database is deleted";
                return new ErrorResult(new GeneralSecurityException(message, cause), null, java.util.UUID.randomUUID().toString(), null, System.currentTimeMillis(), app.flow3.ErrorReason.General);
        }
    }
}
