/*
 * Builds one Koin module when the class loads, filled by ModuleDefinitions with argument 18, and
 * shares it through config.
 */
package app.di15;

import app.api.requests.ModuleDefinitions;

import org.koin.core.module.Module;

public abstract class SharedStateHolder {
   public static final Module config;

   static {
      ModuleDefinitions definitions = new ModuleDefinitions(18);
      Module module = new Module(false);
      definitions.invoke(module);
      config = module;
   }
}
