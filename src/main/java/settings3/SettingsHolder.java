package settings3;

import app.di33.DispatchLambda;
import app.session9.Config;

public abstract class SettingsHolder {
    public static final Config defaultSettings;

    static {
        // The lambda configures a fresh Config before it is published as defaultSettings.
        DispatchLambda dispatchLambda = new DispatchLambda(15);
        Config copyWithMaybeOverrides = new Config(false);
        dispatchLambda.invoke(copyWithMaybeOverrides);
        defaultSettings = copyWithMaybeOverrides;
    }
}
