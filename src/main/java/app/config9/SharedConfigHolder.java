package app.config9;

import app.di25.SwitchLambda;

import org.koin.core.module.Module;

/**
 * Shared configuration, built once when the class loads.
 */
public abstract class SharedConfigHolder {
    public static final Module defaultConfig;

    static {
        // The lambda mutates the config in place before it is published through the static field.
        SwitchLambda switchLambda = new SwitchLambda(4);
        Module config = new Module(false);
        switchLambda.invoke(config);
        defaultConfig = config;
    }
}
