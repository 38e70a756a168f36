package app.ui.theme2;

import app.resources.ConstantSupplier;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Composition local whose default value comes from {@link ConstantSupplier}.
 */
public abstract class SpinnerStyleLocal {
    public static final ProvidableCompositionLocal local;

    static {
        // The argument 27 selects which constant the supplier provides as the default.
        local = CompositionLocalKt.staticCompositionLocalOf(new ConstantSupplier(27));
    }
}
