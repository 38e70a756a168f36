/*
 * Describes one analytics event as a singleton. Its name is "rooted_device", and its parameters
 * are a single shared set holding the pair ("value", "true"), returned as the same Set object on
 * every call.
 */
package solleza;

import analytics.Event;

import kotlin.Pair;

import kotlin.collections.SetsKt;

import java.util.Set;

public final class RootedDeviceCheck implements Event {
    public static final RootedDeviceCheck INSTANCE;
    public static final Set rootCheckTags = SetsKt.setOf(new Pair("value", "true"));

    static {
        RootedDeviceCheck rootedDeviceCheck = new RootedDeviceCheck();
        INSTANCE = rootedDeviceCheck;
    }

    @Override // analytics.Event
    public final Set getParams() {
        return rootCheckTags;
    }

    @Override // analytics.Event
    public final String getName() {
        return "rooted_device";
    }
}
