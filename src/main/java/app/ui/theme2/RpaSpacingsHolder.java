package app.ui.theme2;

import app.resources.ConstantSupplier;

import androidx.compose.runtime.SnapshotStateKt;
import runtime.PaymentOptionType;

public abstract class RpaSpacingsHolder {

    /**
     * Built from ConstantSupplier case 29 with the default policy, the spacing counterpart of the
     * icons holder.
     */
    public static final PaymentOptionType cachedValue = new PaymentOptionType(
            new ConstantSupplier(29),
            SnapshotStateKt.structuralEqualityPolicy()
    );
}
