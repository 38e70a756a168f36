package app.di.modules2;

import app.di6.ModuleDispatcher;

public abstract class SettingsInitializer {
    public static final nw.a_2 initialState;

    static {
        // The dispatcher configures the state before it is published, so readers never see it half
        // set.
        ModuleDispatcher dispatcher = new ModuleDispatcher(14);
        nw.a_2 state = new nw.a_2(false);
        dispatcher.invoke(state);
        initialState = state;
    }
}
