package app.compose3;

import u0.P0_2;

/**
 * Two locals with identical default factories; neither carries a distinct default.
 */
public abstract class LocalsHolder {

    public static final P0_2 defaultLocal;

    public static final P0_2 secondaryLocal;

    static {
        StaticValueFactory defaultFactory = new StaticValueFactory(3);
        // Reading either local without a provider yields null from id 3.
        defaultLocal = new P0_2(defaultFactory);
        StaticValueFactory secondaryFactory = new StaticValueFactory(3);
        secondaryLocal = new P0_2(secondaryFactory);
    }
}
