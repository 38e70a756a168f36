package app.modules2;

import config.Config;

public abstract class ThemeDefaults {

  public static final Config defaultState;

  static {
    // The initializer fills the config before it is published, so readers never see a half-built
    // default state.
    ModuleInitializer initializer = new ModuleInitializer(0);
    Config config = new Config(false);
    initializer.invoke(config);
    defaultState = config;
  }
}
