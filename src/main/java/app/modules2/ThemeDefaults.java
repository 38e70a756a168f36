/*
 * Builds one Koin module when the class loads, filled by a ModuleInitializer before it is
 * published.
 */
package app.modules2;

import org.koin.core.module.Module;

public abstract class ThemeDefaults {

  public static final Module defaultState;

  static {
    ModuleInitializer initializer = new ModuleInitializer(0);
    Module config = new Module(false);
    initializer.invoke(config);
    defaultState = config;
  }
}
