package app.config15;

import app.di38.KoinModuleLambda;

public abstract class ConfigHolder {

    public static final nw.a_2 config;

    static {
        // Config is built once, at class initialisation, by running the module lambda over a fresh
        // instance.
        KoinModuleLambda koinModuleLambda = new KoinModuleLambda(19);
        nw.a_2 config2 = new nw.a_2(false);
        koinModuleLambda.invoke(config2);
        config = config2;
    }
}
