package app.state4;

import Eu.F0_2;
import Eu.F_2;

import app.license.ServiceLicense;

import app.subscriptions.flow.SearchState;

/**
 * Keeps two flows built with the same arguments, one for state and one for one-off events.
 */
public final class ViewStateHolder implements SearchState {
    public final F0_2 eventFlow;
    public final F0_2 stateFlow;
    public ServiceLicense repository;

    public ViewStateHolder() {
        this.stateFlow = F_2.b(0, 1, null, 5);
        this.eventFlow = F_2.b(0, 1, null, 5);
    }
}
