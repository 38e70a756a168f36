package app.preferences;

import app.api.requests.ModuleDefinitions;
import org.koin.core.module.Module;

/**
 * Shared Config built from setup 13 when the class loads, and never rebuilt.
 */
public abstract class DefaultPreferences {
   public static final Module defaults;

   // Builds the shared configuration once when the class loads
   static {
      // Config is filled in before being assigned, so readers never see it half built.
      ModuleDefinitions setup = new ModuleDefinitions(13);
      Module config = new Module(false);
      setup.invoke(config);
      defaults = config;
   }
}
