package navigation.actions;

import ui.loadingcontent.LoadingContentState;

import mu.l_2;

import u0.o_2;

/**
 * Renders a loading-content screen state and reports user actions through the given callback.
 */
public interface ComposableContent {
    void render(LoadingContentState state, l_2 onAction, o_2 composer, int changed);
}
