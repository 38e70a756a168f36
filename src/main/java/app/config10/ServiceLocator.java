package app.config10;

import app.modules2.ModuleInitializer;

/**
 * The module is built once, when the class is first loaded, and the same instance is shared by
 * every caller.
 */
public abstract class ServiceLocator {
	public static final nw.a_2 services;

	static {
		// The declaration lambda fills the module in place; the module itself is kept.
		nw.a_2 module = new nw.a_2(false);
		(new ModuleInitializer(10)).invoke(module);
		services = module;
	}
}
