/*
 * Exposes a composition local compared by structural equality, so the provided value's equals
 * decides whether readers recompose; ConstantSupplier(29) is the fallback without a provider.
 */
package app.ui.theme2;

import app.resources.ConstantSupplier;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class RpaSpacingsHolder {

    public static final ProvidableCompositionLocal cachedValue = CompositionLocalKt.compositionLocalOf(
            SnapshotStateKt.structuralEqualityPolicy(),
            new ConstantSupplier(29)
    );
}
