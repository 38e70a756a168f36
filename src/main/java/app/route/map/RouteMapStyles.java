/*
 * Declares four FeatureModule keys for the route map and add-stop map, and builds a Koin Module
 * registry when the class loads. Three keys share the name "route_map" and differ only in their
 * int argument (2, 4 or 0). "add_stop_map" uses 2, and every key passes byte 0.
 */
package app.route.map;

import org.koin.core.module.Module;

import app.di5.FeatureModule;

import app.modules3.ModuleLambda;

public abstract class RouteMapStyles {

    public static final FeatureModule ROUTE_MAP_2;
    public static final FeatureModule ADD_STOP_MAP;
    public static final FeatureModule ROUTE_MAP_4;
    public static final FeatureModule ROUTE_MAP_0;
    public static final Module mapStyleRegistry;

    static {
        ROUTE_MAP_2 = new FeatureModule("route_map", 2, (byte) 0);
        ADD_STOP_MAP = new FeatureModule("add_stop_map", 2, (byte) 0);
        ROUTE_MAP_4 = new FeatureModule("route_map", 4, (byte) 0);
        ROUTE_MAP_0 = new FeatureModule("route_map", 0, (byte) 0);
        final ModuleLambda moduleLambda = new ModuleLambda(29);
        final Module registry = new Module(false);
        // The lambda fills the registry before it is stored, so the field is set only after invoke
        // has returned.
        moduleLambda.invoke(registry);
        mapStyleRegistry = registry;
    }
}
