package app.ui.theme2;

import app.resources.ConstantSupplier;
import u0.P0_2;

/**
 * Composition local whose default value comes from {@link ConstantSupplier}.
 */
public abstract class SpinnerStyleLocal {
    public static final P0_2 local;

    static {
        // The argument 27 selects which constant the supplier provides as the default.
        local = new P0_2(new ConstantSupplier(27));
    }
}
