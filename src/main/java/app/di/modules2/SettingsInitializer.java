/*
 * Builds one Koin Module at class load. A ModuleDispatcher made with 14 fills a new module first,
 * and only then is that module published as initialState.
 */
package app.di.modules2;

import org.koin.core.module.Module;

import app.di6.ModuleDispatcher;

public abstract class SettingsInitializer {
    public static final Module initialState;

    static {
        ModuleDispatcher dispatcher = new ModuleDispatcher(14);
        Module state = new Module(false);
        dispatcher.invoke(state);
        initialState = state;
    }
}
