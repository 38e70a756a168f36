package app.ui.theme2;

import app.resources.ConstantSupplier;

import androidx.compose.runtime.SnapshotStateKt;
import runtime.PaymentOptionType;

public abstract class RpaIconsHolder {

    /**
     * Built from ConstantSupplier case 28 with the default policy; the holder only exposes this
     * shared instance.
     */
    public static final PaymentOptionType iconsInstance = new PaymentOptionType(
            new ConstantSupplier(28),
            SnapshotStateKt.structuralEqualityPolicy()
    );
}
