package app.functions;

import app.state.StateHolder;

public interface Function0 extends StateHolder {
    /**
     * Takes no arguments and returns Object, so every caller must cast.
     */
    Object invoke();
}
