/*
 * Holds two shared flows, for state and events, created with identical FlowUtils.createSharedFlow
 * arguments, plus a mutable repository field that stays null until assigned.
 */
package app.state4;

import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableSharedFlow;


import app.license.SkodaServiceLicense;

import app.subscriptions.flow.SearchState;

public final class ViewStateHolder implements SearchState {
    public final MutableSharedFlow eventFlow;
    public final MutableSharedFlow stateFlow;
    public SkodaServiceLicense repository;

    public ViewStateHolder() {
        this.stateFlow = FlowUtils.createSharedFlow(0, 1, null, 5);
        this.eventFlow = FlowUtils.createSharedFlow(0, 1, null, 5);
    }
}
