/*
 * Memberless Listener singleton that ActionWrapper hands to its base view model.
 */
package app.action6;

import app.state5.Listener;

public final class EmptyActionHandler implements Listener {
    public static final EmptyActionHandler INSTANCE = new EmptyActionHandler();
}
