/*
 * Creates a Koin Module once, during class initialization, by applying a ModuleLambda to a new
 * Module, and publishes the result as config.
 */
package app.config3;

import app.di.modules4.ModuleLambda;

import org.koin.core.module.Module;

public abstract class Defaults {
    public static final Module config;

    static {
        ModuleLambda configBuilder = new ModuleLambda(24);
        Module $this$build = new Module(false);
        configBuilder.invoke($this$build);
        Module build = $this$build;
        config = build;
    }
}
