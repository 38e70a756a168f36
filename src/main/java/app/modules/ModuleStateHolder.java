/*
 * Builds one Koin module when the class loads, filled by ModuleDefinitions with argument 19, and
 * shares it through config.
 */
package app.modules;

import app.api.requests.ModuleDefinitions;

import org.koin.core.module.Module;

public abstract class ModuleStateHolder {
   public static final Module config;

   static {
      ModuleDefinitions definitions = new ModuleDefinitions(19);
      Module module = new Module(false);
      definitions.invoke(module);
      config = module;
   }
}
