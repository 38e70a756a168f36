/*
 * View model that holds a ShowHowToVideosListAction and starts from the shared EmptyState.
 */
package app.viewmodel2;

import app.actions2.ShowHowToVideosListAction;
import app.state5.BaseViewModel;

public final class StateHolder extends BaseViewModel {
    public final ShowHowToVideosListAction action;

    public StateHolder(ShowHowToVideosListAction action) {
        super(EmptyState.instance);
        this.action = action;
    }
}
