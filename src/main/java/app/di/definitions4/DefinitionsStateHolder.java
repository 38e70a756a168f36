package app.di.definitions4;

import app.api.requests.ModuleDefinitions;

import app.di.Config;

public abstract class DefinitionsStateHolder {
   public static final Config config;

   static {
      // Built once at class load from definition set 20 and published only after all definitions
      // are applied.
      ModuleDefinitions definitions = new ModuleDefinitions(20);
      Config module = new Config(false);
      definitions.invoke(module);
      config = module;
   }
}
