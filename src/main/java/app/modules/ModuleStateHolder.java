package app.modules;

import app.api.requests.ModuleDefinitions;

import app.di.Config;

public abstract class ModuleStateHolder {
   public static final Config config;

   static {
      // Same pattern as the other holders: one config built at class load from definition set 19.
      ModuleDefinitions definitions = new ModuleDefinitions(19);
      Config module = new Config(false);
      definitions.invoke(module);
      config = module;
   }
}
