package app.di13;

import app.api.requests.ModuleDefinitions;

import nw.a_2;

/**
 * Holds one container built once, when the class is first loaded; ModuleDefinitions variant 10
 * fills it before it is published.
 */
public abstract class AppRegistry {
    static {
        a_2 c = new a_2(false);
        new ModuleDefinitions(10).invoke(c);
        instance = c;
    }
    public static final a_2 instance;
}
