package app.config10;

import org.koin.core.module.Module;

import app.modules2.ModuleInitializer;

/**
 * The module is built once, when the class is first loaded, and the same instance is shared by
 * every caller.
 */
public abstract class ServiceLocator {
	public static final Module services;

	static {
		// The declaration lambda fills the module in place; the module itself is kept.
		Module module = new Module(false);
		(new ModuleInitializer(10)).invoke(module);
		services = module;
	}
}
