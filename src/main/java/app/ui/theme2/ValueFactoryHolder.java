/*
 * Declares a static composition local whose missing-provider default is ValueFactory case 0, so
 * reading it outside a provider throws.
 */
package app.ui.theme2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ValueFactoryHolder {

    public static final ProvidableCompositionLocal factoryValue = CompositionLocalKt.staticCompositionLocalOf(new ValueFactory(0));
}
