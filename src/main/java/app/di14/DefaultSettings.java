package app.di14;

import app.api.requests.ModuleDefinitions;
import org.koin.core.module.Module;

/**
 * Shared Config built from setup 12 and never rebuilt.
 */
public abstract class DefaultSettings {
   public static final Module defaults;

   // Builds the shared configuration once when the class loads
   static {
      // Setup runs on a fresh Config before it is published, so readers only see the finished
      // object.
      ModuleDefinitions setup = new ModuleDefinitions(12);
      Module config = new Module(false);
      setup.invoke(config);
      defaults = config;
   }
}
