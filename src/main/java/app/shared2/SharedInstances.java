/*
 * Builds a Koin module once at class load: a ModuleInitializer created with 5 fills a new Module,
 * which is then published as sharedInstance.
 */
package app.shared2;

import org.koin.core.module.Module;
import app.modules2.ModuleInitializer;

public abstract class SharedInstances {
    public static final Module sharedInstance;

    static {
        ModuleInitializer initializer = new ModuleInitializer(5);
        Module config = new Module(false);
        initializer.invoke(config);
        sharedInstance = config;
    }
}
