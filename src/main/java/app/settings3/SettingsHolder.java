package app.settings3;

import org.koin.core.module.Module;
import app.di6.ModuleDispatcher;

/**
 * Builds the Koin settings Module once, when the class loads: a new Module(false) is filled by
 * ModuleDispatcher(9).
 */
public abstract class SettingsHolder {
  public static final Module settings;

  static {
    ModuleDispatcher configurer = new ModuleDispatcher(9);
    Module config = new Module(false);
    configurer.invoke(config);
    settings = config;
  }
}
