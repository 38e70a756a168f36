/*
 * Carries an Android Context and an EventChannels store together as two final fields with no
 * behaviour.
 */
package app.map7;

import android.content.Context;
import app.events5.EventChannels;

public final class ContextHolder {
    public final Context context;
    public final EventChannels store;

    public ContextHolder(Context context, EventChannels store) {
        this.context = context;
        this.store = store;
    }
}
