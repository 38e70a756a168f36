package app.state2;

import app.defaults.limits.DiModuleLambda;

import modules.Config;

public abstract class SharedState {
    public static final Config state;

    static {
        // Builds the shared config once, when the class is first loaded; every reader sees the
        // same instance.
        DiModuleLambda definitions = new DiModuleLambda(5);
        Config config = new Config(false);
        // registers the module's definitions on the new config
        definitions.invoke(config);
        state = config;
    }
}
