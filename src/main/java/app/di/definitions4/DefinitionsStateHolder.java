/*
 * Builds one Koin module when the class loads, filled by ModuleDefinitions with argument 20, and
 * shares it through config.
 */
package app.di.definitions4;

import app.api.requests.ModuleDefinitions;

import org.koin.core.module.Module;

public abstract class DefinitionsStateHolder {
   public static final Module config;

   static {
      ModuleDefinitions definitions = new ModuleDefinitions(20);
      Module module = new Module(false);
      definitions.invoke(module);
      config = module;
   }
}
