/*
 * Static keys and one Koin module for the maps section. The two AppModule keys and the
 * FeatureModule tag share the name maps_section_map and differ only in their constructor
 * arguments.
 */
package maps;

import app.di31.AppModule;
import app.di33.DispatchLambda;
import app.di5.FeatureModule;
import org.koin.core.module.Module;

public abstract class MapsSectionKeys {
    public static final AppModule mapsSectionTypeDefault = new AppModule("maps_section_map", 0);
    public static final AppModule mapsSectionTypeAlt = new AppModule("maps_section_map", 3, (byte) 0);
    public static final FeatureModule mapsSectionTag = new FeatureModule("maps_section_map");
    public static final Module mapsSectionStyle;

    static {
        // The module is filled once at class load by invoking DispatchLambda(16) on a fresh
        // Module, and only then published.
        DispatchLambda dispatchLambda = new DispatchLambda(16);
        Module copyWithMaybeOverrides = new Module(false);
        dispatchLambda.invoke(copyWithMaybeOverrides);
        mapsSectionStyle = copyWithMaybeOverrides;
    }
}
