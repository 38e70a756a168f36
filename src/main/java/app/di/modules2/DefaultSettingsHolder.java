/*
 * Exposes one Koin Module, created with false at class load and given no definitions here.
 */
package app.di.modules2;

import org.koin.core.module.Module;

public abstract class DefaultSettingsHolder {
    public static final Module defaultState = new Module(false);
}
