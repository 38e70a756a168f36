package app.compose3;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Two locals with identical default factories; neither carries a distinct default.
 */
public abstract class LocalsHolder {

    public static final ProvidableCompositionLocal defaultLocal;

    public static final ProvidableCompositionLocal secondaryLocal;

    static {
        StaticValueFactory defaultFactory = new StaticValueFactory(3);
        // Reading either local without a provider yields null from id 3.
        defaultLocal = CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
        StaticValueFactory secondaryFactory = new StaticValueFactory(3);
        secondaryLocal = CompositionLocalKt.staticCompositionLocalOf(secondaryFactory);
    }
}
