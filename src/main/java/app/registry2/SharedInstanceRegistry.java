package app.registry2;

import app.di35.ModuleRegistrar;
import nw.a_2;

public abstract class SharedInstanceRegistry {
    public static final a_2 sharedInstance;


    static {
        // The registrar fills in the definitions of a freshly created module
        ModuleRegistrar registrar = new ModuleRegistrar(14);
        a_2 module = new a_2(false);
        // The module is published only after the registrar has populated it, so readers never see
        // it half filled.
        registrar.invoke(module);
        sharedInstance = module;
    }
}
