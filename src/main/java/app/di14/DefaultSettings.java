package app.di14;

import app.api.requests.ModuleDefinitions;
import configuration.Config;

/**
 * Shared Config built from setup 12 and never rebuilt.
 */
public abstract class DefaultSettings {
   public static final Config defaults;

   // Builds the shared configuration once when the class loads
   static {
      // Setup runs on a fresh Config before it is published, so readers only see the finished
      // object.
      ModuleDefinitions setup = new ModuleDefinitions(12);
      Config config = new Config(false);
      setup.invoke(config);
      defaults = config;
   }
}
