package app.state2;

import app.defaults.limits.DiModuleLambda;

import org.koin.core.module.Module;

public abstract class SharedState {
    public static final Module state;

    static {
        // Builds the shared config once, when the class is first loaded; every reader sees the
        // same instance.
        DiModuleLambda definitions = new DiModuleLambda(5);
        Module config = new Module(false);
        // registers the module's definitions on the new config
        definitions.invoke(config);
        state = config;
    }
}
