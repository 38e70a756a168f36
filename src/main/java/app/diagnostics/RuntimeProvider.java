/*
 * A SyncKey holding a Context and the process's Runtime, whose exec LogcatReader uses to launch
 * the logcat command.
 */
package app.diagnostics;

import android.content.Context;

import app.sync.SyncKey;

public final class RuntimeProvider implements SyncKey {
    public final Context context;
    public final Runtime runtime;

    public RuntimeProvider(Context context) {
        this.context = context;
        this.runtime = Runtime.getRuntime();
    }
}
