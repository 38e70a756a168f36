/*
 * Builds one Koin Module when the class loads by handing a new Module(false) to
 * ModuleRegistrar(5).invoke, then exposes it as defaultOptions.
 */
package app.di36;

import org.koin.core.module.Module;

import app.di35.ModuleRegistrar;

public abstract class DefaultOptions {
    public static final Module defaultOptions;

    static {
        ModuleRegistrar registrar = new ModuleRegistrar(5);
        Module config = new Module(false);
        registrar.invoke(config);
        defaultOptions = config;
    }
}
