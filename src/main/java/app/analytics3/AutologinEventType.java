/*
 * Analytics event for the autologin flow, with one shared instance per stage; the int type picks
 * the event name, and neither stage carries any parameters.
 */
package app.analytics3;

import kotlin.collections.SetsKt;

import analytics.Event;

import java.util.Set;

public final class AutologinEventType implements Event {
    public static final AutologinEventType STARTED = new AutologinEventType(0);
    public static final AutologinEventType SUCCEEDED = new AutologinEventType(1);
    public final int type;

    public AutologinEventType(int i) {
        this.type = i;
    }

    @Override
    public final Set getParams() {
        switch (this.type) {
            case 0:
                return SetsKt.emptySet();
            default:
                return SetsKt.emptySet();
        }
    }

    @Override
    public final String getName() {
        // Type 0 gives the started name; every other value, 1 or any unlisted number, gives the
        // succeeded name.
        switch (this.type) {
            case 0:
                return "login_autologin_started";
            default:
                return "login_autologin_succeeded";
        }
    }
}
