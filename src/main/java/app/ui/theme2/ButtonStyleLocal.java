package app.ui.theme2;

import app.resources.ConstantSupplier;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Composition local whose default value comes from {@link ConstantSupplier}.
 */
public abstract class ButtonStyleLocal {
    public static final ProvidableCompositionLocal local;

    static {
        // The argument 26 selects which constant the supplier provides as the default.
        local = CompositionLocalKt.staticCompositionLocalOf(new ConstantSupplier(26));
    }
}
