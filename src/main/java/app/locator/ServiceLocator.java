/*
 * Declares a static Compose composition local. When no provider supplies a value, it yields
 * LocalPhraseDefault's DEFAULT.
 */
package app.locator;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ServiceLocator {
    public static final ProvidableCompositionLocal locator = CompositionLocalKt.staticCompositionLocalOf(LocalPhraseDefault.Companion.getDEFAULT());
}
