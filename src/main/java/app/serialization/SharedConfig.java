/*
 * Reads the holder's value once, at class initialization, into a static field.
 */
package app.serialization;

import app.defaults.ConfigHolder;
import app.defaults.SharedConfigValue;

public abstract class SharedConfig {

    public static final SharedConfigValue config = (SharedConfigValue) ConfigHolder.instance.getValue();


}
