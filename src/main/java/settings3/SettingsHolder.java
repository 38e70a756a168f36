/*
 * Builds one Koin module at class load by running DispatchLambda(15) on a fresh Module, and shares
 * that instance as defaultSettings.
 */
package settings3;

import app.di33.DispatchLambda;
import org.koin.core.module.Module;

public abstract class SettingsHolder {
    public static final Module defaultSettings;

    static {
        DispatchLambda dispatchLambda = new DispatchLambda(15);
        Module copyWithMaybeOverrides = new Module(false);
        dispatchLambda.invoke(copyWithMaybeOverrides);
        defaultSettings = copyWithMaybeOverrides;
    }
}
