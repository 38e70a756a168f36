/*
 * Continuation for DatabaseKeyManager.openEncryptedDatabase. Its fields keep the manager, the
 * migrations, the table name and two database specs across a suspension so the method can pick up
 * where it stopped.
 */
package app.database;

import dbsetup.DatabaseSpec;

import dbmigration.DatabaseMigration;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class QueryContinuation extends ContinuationImpl {
    public final DatabaseKeyManager outer;
    public int state;
    public Object result;
    public DatabaseKeyManager owner;
    public DatabaseMigration[] args;
    public String table;
    public DatabaseSpec first;
    public DatabaseSpec second;

    public QueryContinuation(DatabaseKeyManager outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state before re-entering openEncryptedDatabase with this
        // continuation, passing null and false in place of the first call's arguments.
        state |= Integer.MIN_VALUE;
        return outer.openEncryptedDatabase(null, null, null, false, this);
    }
}
