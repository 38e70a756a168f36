package app.di26;

import app.di25.SwitchLambda;

public abstract class SharedPreferencesHolder {
    public static final nw.a_2 preferences;

    static {
        // Variant 2 of the shared lambda configures these preferences.
        SwitchLambda declaration = new SwitchLambda(2);
        nw.a_2 config = new nw.a_2(false);
        declaration.invoke(config);
        // Assigned only after configuration, so readers always get the configured instance.
        preferences = config;
    }
}
