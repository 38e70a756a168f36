package app.config9;

import app.di25.SwitchLambda;

import nw.Config;

/**
 * Shared configuration, built once when the class loads.
 */
public abstract class SharedConfigHolder {
    public static final Config defaultConfig;

    static {
        // The lambda mutates the config in place before it is published through the static field.
        SwitchLambda switchLambda = new SwitchLambda(4);
        Config config = new Config(false);
        switchLambda.invoke(config);
        defaultConfig = config;
    }
}
