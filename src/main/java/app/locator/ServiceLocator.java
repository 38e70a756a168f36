package app.locator;

import u0.P0_2;

public abstract class ServiceLocator {
    /**
     * Single shared instance created with LocalPhraseDefault.DEFAULT.
     */
    public static final P0_2 locator = new P0_2(LocalPhraseDefault.DEFAULT);
}
