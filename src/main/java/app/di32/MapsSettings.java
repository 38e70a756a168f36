/*
 * Defines the maps section's FeatureModule and a Koin Module whose definitions ModuleLambda(26)
 * adds once, when the class loads.
 */
package app.di32;

import org.koin.core.module.Module;
import app.di5.FeatureModule;
import app.modules3.ModuleLambda;

public abstract class MapsSettings {
    public static final FeatureModule mapsSection = new FeatureModule("maps_section_map", 0);

    public static final Module mapsState;

    static {
        ModuleLambda configurator = new ModuleLambda(26);
        Module beanFactory = new Module(false);
        // The module is filled before it is assigned to mapsState, so other code only sees it
        // after it has been configured.
        configurator.invoke(beanFactory);
        mapsState = beanFactory;
    }
}
