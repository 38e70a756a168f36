package app.config3;

import app.di.modules4.ModuleLambda;

import nw.a_2;

public abstract class Defaults {
    public static final a_2 config;

    static {
        // The builder lambda fills a fresh config once, at class initialization; every reader
        // shares that instance.
        ModuleLambda configBuilder = new ModuleLambda(24);
        a_2 $this$build = new a_2(false);
        configBuilder.invoke($this$build);
        a_2 build = $this$build;
        config = build;
    }
}
