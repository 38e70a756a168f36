/*
 * A single shared Listener instance with no members, used as a fixed initial state.
 */
package app.vehicle.screen;

import app.state5.Listener;

public final class DefaultNavigationArgs implements Listener {
    public static final DefaultNavigationArgs INSTANCE = new DefaultNavigationArgs();
}
