package app.config4;

import app.api.requests.ModuleDefinitions;

import nw.a_2;

/**
 * Same pattern as the first registry, but filled by ModuleDefinitions variant 11.
 */
public abstract class SecondaryRegistry {
    static {
        a_2 c = new a_2(false);
        new ModuleDefinitions(11).invoke(c);
        instance = c;
    }
    public static final a_2 instance;
}
