package app.flowbinding;

import Eu.F_2;
import Eu.S0_2;
import Xt.D_2;
import androidx.lifecycle.j0_2;
import app.compose.LambdaDispatcher;
import mu.a_2;
import mu.l_2;
import tordelin.connection.ActionTask;
import ui.loadingcontent.LoadingContentState;

/**
 * Holds a loading state from the moment it is constructed.
 */
public final class ScreenViewModel extends j0_2 {
    public final l_2 source;
    public final a_2 mapper;
    public final l_2 dispatcher;
    public final S0_2 mutableState;
    public final S0_2 state;

    public ScreenViewModel(ScreenEventHandler source, ActionTask mapper, LambdaDispatcher dispatcher) {
        this.source = source;
        this.mapper = mapper;
        this.dispatcher = dispatcher;
        D_2 unit = D_2.a;
        // The state starts as LoadingContentState wrapping the unit value, so observers never see
        // an empty state.
        this.mutableState = F_2.c(new LoadingContentState(unit));
        // The same object as mutableState, not a copy; writes through either field are visible
        // through both.
        this.state = this.mutableState;
    }
}
