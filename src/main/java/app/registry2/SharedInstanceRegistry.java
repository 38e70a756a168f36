package app.registry2;

import app.di35.ModuleRegistrar;
import org.koin.core.module.Module;

public abstract class SharedInstanceRegistry {
    public static final Module sharedInstance;


    static {
        // The registrar fills in the definitions of a freshly created module
        ModuleRegistrar registrar = new ModuleRegistrar(14);
        Module module = new Module(false);
        // The module is published only after the registrar has populated it, so readers never see
        // it half filled.
        registrar.invoke(module);
        sharedInstance = module;
    }
}
