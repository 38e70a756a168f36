/*
 * User-settings view model over a UserProfileState: the constructor seeds a state whose only true
 * flag is the second argument, then starts a StateObserver through runAction. resetState clears
 * only the last state property, and onBack forwards to the ListenerInvoker; the nine injected
 * actions and helpers are kept as final fields.
 */
package account.profile;

import app.account.deletion.DeleteUserAction;
import app.action3.ListenerInvoker;
import app.auth.SignOutFlow;
import app.state5.BaseViewModel;
import app.userprofile.ClearTokenAction;
import app.userprofile.CollectAction;
import app.userprofile.FeedViewModel;
import app.userprofile.ObserveValidityAction;
import app.userprofile.SelectionTracker;

import app.resources.StringResource;

public final class SettingsViewModel extends BaseViewModel<UserProfileState> {
    public final CollectAction vehicle;
    public final ListenerInvoker pairing;
    public final ObserveValidityAction station;
    public final DeleteUserAction lifecycle;
    public final SignOutFlow scope8;
    public final FeedViewModel routes;
    public final StringResource preferences;
    public final SelectionTracker timer;
    public final ClearTokenAction flags;

    public SettingsViewModel(CollectAction vehicle, ListenerInvoker pairing, ObserveValidityAction station, DeleteUserAction lifecycle, SignOutFlow scope8, FeedViewModel routes, StringResource preferences, SelectionTracker timer, ClearTokenAction flags) {
        super(new UserProfileState(false, true, false, false, null, null, null, null, null, null, null, null, null, false, false, false, null, null));
        this.vehicle = vehicle;
        this.pairing = pairing;
        this.station = station;
        this.lifecycle = lifecycle;
        this.scope8 = scope8;
        this.routes = routes;
        this.preferences = preferences;
        this.timer = timer;
        this.flags = flags;
        // Started last, so the observer, which is given this, finds every field already assigned.
        runAction(new StateObserver(this, null));
    }

    /**
     * Copies the current state with mask 131071, which is 0x1FFFF with bits 0 to 16 set: those
     * seventeen positions take the current values, and bit 17, the one left clear, lets the
     * trailing null through; the copy then goes to setState.
     */
    public final void resetState() {
        // The mask keeps the current values of the first 17 properties; only the last one is replaced with null.
        setState(UserProfileState.copy((UserProfileState) getState(), false, false, false, false, null, null, null, null, null, null, null, null, null, false, false, false, null, null, 131071));
    }
    /** Back to the previous screen. */
    public final void onBack() {
        pairing.invoke();
    }
}
