package app.di37;

import org.koin.core.module.Module;
import app.di35.ModuleRegistrar;

public abstract class SharedInstanceHolder {
    public static final Module sharedInstance;


    static {
        // The registrar fills in the definitions of a freshly created module
        ModuleRegistrar registrar = new ModuleRegistrar(16);
        Module config = new Module(false);
        registrar.invoke(config);
        sharedInstance = config;
    }
}
