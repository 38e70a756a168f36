/*
 * A SyncHandle that keeps the Android Context it was built with in a final field.
 */
package app.diagnostics;

import android.content.Context;

import app.sync.SyncHandle;

public final class ContextProvider implements SyncHandle {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
