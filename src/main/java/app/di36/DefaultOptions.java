package app.di36;

import app.di35.ModuleRegistrar;

public abstract class DefaultOptions {
    public static final options.Config defaultOptions;

    static {
        // The registrar fills the config before it is published, so readers never see it half set.
        ModuleRegistrar registrar = new ModuleRegistrar(5);
        options.Config config = new options.Config(false);
        registrar.invoke(config);
        defaultOptions = config;
    }
}
