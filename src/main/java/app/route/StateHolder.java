package app.route;

import Eu.B0_2;
import Eu.F_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.route.importer.ActionSource;

/**
 * Holds one state value that starts as null, plus a reader wrapping it.
 */
public final class StateHolder implements ActionSource {
    public final MutableStateFlow state = F_2.c(null);
    public final B0_2 stateReader = new B0_2(this.state);
}
