package app.charging4;

import app.state5.Listener;

/**
 * Three separate instances of one empty listener. Callers can tell them apart only by reference
 * identity.
 */
public final class ChargingActionHandler implements Listener {
    public static final ChargingActionHandler INSTANCE_ONE = new ChargingActionHandler();
    public static final ChargingActionHandler INSTANCE_TWO = new ChargingActionHandler();
    public static final ChargingActionHandler INSTANCE_THREE = new ChargingActionHandler();
    // The inbox screen's initial state, shared by every InboxViewModel.
    public static final ChargingActionHandler INBOX_STATE = new ChargingActionHandler();
    // The locale-aware screen's initial state, shared by every LocaleAwareViewModel.
    public static final ChargingActionHandler LOCALE_STATE = new ChargingActionHandler();
    // The profile screen's initial state, shared by every ProfileViewModel.
    public static final ChargingActionHandler PROFILE_STATE = new ChargingActionHandler();
}
