package app.config11;

import app.modules3.ModuleLambda;

public abstract class SettingsHolder {
    public static final nw.a_2 config;

    static {
        // The lambda fills in config2 before it is published, so readers never see it
        // unconfigured.
        ModuleLambda moduleLambda = new ModuleLambda(15);
        nw.a_2 config2 = new nw.a_2(false);
        moduleLambda.invoke(config2);
        config = config2;
    }
}
