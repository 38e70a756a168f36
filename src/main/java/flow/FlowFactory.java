/*
 * Builds a flow from two inputs, the PreferenceStateHolder's read-only state and the flow
 * FlowHelper resolves from the ChargingFlowAction, merges them with a SettingsUpdateLambda that is
 * handed this factory, and collects the result through IndexedFlow index 4. A static mapper turns
 * PlaceCategory positions into State singletons.
 */
package flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.action3.FlowHelper;
import app.action3.Producer;
import app.notifications.settings.SettingsUpdateLambda;
import app.places.ChargingFlowAction;
import app.places2.PlaceCategory;
import app.toggle.PreferenceStateHolder;
import kotlin.coroutines.Continuation;
import state.DoneState;
import state.IdleState;
import state.LoadingState;
import state.ReadyState;
import state.State;

// Combines the holder's state flow with the config flow; also maps place categories to states.
public final class FlowFactory implements Producer {
    public final StandStillStatus host;
    public final ChargingFlowAction config;
    /**
     * Works on position, not name: ordinals 1 to 4 give Idle, Loading, Done and Ready in that
     * order; ordinal 0 or anything past 4 gives null, and a null status throws
     * NullPointerException.
     */
    public static final State mapStatusToState(FlowFactory factory, PlaceCategory status) {
        int ordinal = status.ordinal();
        if (ordinal == 1) {
            return IdleState.INSTANCE;
        }
        if (ordinal == 2) {
            return LoadingState.INSTANCE;
        }
        if (ordinal == 3) {
            return DoneState.INSTANCE;
        }
        if (ordinal == 4) {
            return ReadyState.INSTANCE;
        }
        return null;
    }
    public FlowFactory(StandStillStatus host, ChargingFlowAction config) { this.host = host; this.config = config; }
    @Override
    public final Object invoke() {
        // host must be a PreferenceStateHolder or this cast throws ClassCastException; a fresh
        // combined flow and IndexedFlow are built on every invoke.
        StateFlow leftFlow = ((PreferenceStateHolder) this.host).readOnlyState;
        Flow rightFlow = (Flow) FlowHelper.resolve(this.config);
        SettingsUpdateLambda combineFn = new SettingsUpdateLambda(this, (Continuation) null, 8);
        Flow combined = FlowKt.combine(leftFlow, rightFlow, combineFn);
        return new IndexedFlow(combined, 4);
    }
}
