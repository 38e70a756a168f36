package app.config.defaults;

import app.di.modules5.DiDefinitionLambda;
import nw.a_2;

/**
 * Holds the shared default configuration, built once when the class is loaded.
 */
public abstract class AppDefaults {
    public static final a_2 defaults;

    static {
        DiDefinitionLambda diDefinitionLambda = new DiDefinitionLambda(21);
        a_2 config = new a_2(false);
        // The lambda fills in the config before it is published.
        diDefinitionLambda.invoke((Object) config);
        defaults = config;
    }
}
