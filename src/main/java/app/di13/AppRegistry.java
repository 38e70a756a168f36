/*
 * Builds one Koin module at class initialization, filled by ModuleDefinitions with argument 10,
 * and exposes it as instance.
 */
package app.di13;

import app.api.requests.ModuleDefinitions;

import org.koin.core.module.Module;

public abstract class AppRegistry {
    static {
        Module c = new Module(false);
        new ModuleDefinitions(10).invoke(c);
        instance = c;
    }
    public static final Module instance;
}
