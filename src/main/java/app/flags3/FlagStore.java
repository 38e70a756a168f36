/*
 * Holds one boolean flag, false at start, as a mutable state flow, with a read-only state flow
 * view of it for observers.
 */
package app.flags3;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import app.deeplink5.ApiClient2;

public final class FlagStore implements ApiClient2 {
    public final MutableStateFlow _enabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final StateFlow enabledFlow = FlowKt.asStateFlow(_enabled);
}
