package app.di37;

import nw.a_2;
import app.di35.ModuleRegistrar;

public abstract class SharedInstanceHolder {
    public static final a_2 sharedInstance;


    static {
        // The registrar fills in the definitions of a freshly created module
        ModuleRegistrar registrar = new ModuleRegistrar(16);
        a_2 config = new a_2(false);
        registrar.invoke(config);
        sharedInstance = config;
    }
}
