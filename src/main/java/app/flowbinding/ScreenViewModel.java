/*
 * Keeps a ScreenEventHandler source, an ActionTask mapper and a LambdaDispatcher, and starts a
 * state flow at a LoadingContentState made from Unit.
 */
package app.flowbinding;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;
import androidx.lifecycle.j0_2;
import app.compose.LambdaDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import tordelin.connection.ActionTask;
import ui.loadingcontent.LoadingContentState;

public final class ScreenViewModel extends j0_2 {
    public final Function1 source;
    public final Function0 mapper;
    public final Function1 dispatcher;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public ScreenViewModel(ScreenEventHandler source, ActionTask mapper, LambdaDispatcher dispatcher) {
        this.source = source;
        this.mapper = mapper;
        this.dispatcher = dispatcher;
        Unit unit = Unit.INSTANCE;
        this.mutableState = StateFlowKt.MutableStateFlow(new LoadingContentState(unit));
        // state and mutableState point at one flow object, so anything written to mutableState is
        // seen by readers of state.
        this.state = this.mutableState;
    }
}
