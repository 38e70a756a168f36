/*
 * Builds one Koin module at class initialization, filled by ModuleDefinitions with argument 11,
 * and exposes it as instance.
 */
package app.config4;

import app.api.requests.ModuleDefinitions;

import org.koin.core.module.Module;

public abstract class SecondaryRegistry {
    static {
        Module c = new Module(false);
        new ModuleDefinitions(11).invoke(c);
        instance = c;
    }
    public static final Module instance;
}
