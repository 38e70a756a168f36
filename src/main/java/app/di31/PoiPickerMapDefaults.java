package app.di31;

import app.di5.FeatureModule;
import app.modules2.ModuleInitializer;
import org.koin.core.module.Module;

/**
 * The POI picker's map: its definitions are registered and looked up under the name
 * "poi_picker_map" (the name the picker screen and its view model ask for). Its module (module
 * initializer 4) registers the picker's view model and detail collector and includes the three
 * keys below.
 */
public abstract class PoiPickerMapDefaults {
    private static final String SCOPE_NAME = "poi_picker_map";

    public static final AppModule primaryOption = new AppModule(SCOPE_NAME, 0);
    public static final AppModule secondaryOption = new AppModule(SCOPE_NAME, 3, (byte) 0);
    public static final FeatureModule tag = new FeatureModule(SCOPE_NAME);
    public static final Module poiPickerModule;

    static {
        // Filled before it is published, as the other map sections' modules are.
        Module module = new Module(false);
        new ModuleInitializer(4).invoke(module);
        poiPickerModule = module;
    }

    /** The qualifier name of the POI picker's definitions. */
    public static String getScopeName() {
        return SCOPE_NAME;
    }
}
