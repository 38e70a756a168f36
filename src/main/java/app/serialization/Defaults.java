package app.serialization;

import app.defaults.DefaultsConfig;
import app.defaults.DefaultsHolder;

public abstract class Defaults {

    public static final int defaultValue;

    static {
        // Reading the holder forces the shared defaults to load with this class.
        defaultValue = 0;
        // Touches the shared defaults so they are initialized together with this class.
        DefaultsConfig config = (DefaultsConfig) DefaultsHolder.instance.getValue();
    }

}
