package app.map.actions;

import app.analytics3.ActionKind;

/**
 * What the map action handlers navigate through; the app's Navigator implements it.
 */
public interface SpinRepositoryImpl {
    void navigateTo(ActionKind action);
}
