package app.di.modules2;

public abstract class DefaultSettingsHolder {
    /**
     * Shared instance built with false and no further setup, unlike SettingsInitializer's.
     */
    public static final nw.a_2 defaultState = new nw.a_2(false);
}
