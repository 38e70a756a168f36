/*
 * Exposes a composition local compared by structural equality, so readers recompose only when a
 * newly provided value is not equals() to the previous one; ConstantSupplier(28) is the fallback
 * when no provider is present.
 */
package app.ui.theme2;

import app.resources.ConstantSupplier;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class RpaIconsHolder {

    public static final ProvidableCompositionLocal iconsInstance = CompositionLocalKt.compositionLocalOf(
            SnapshotStateKt.structuralEqualityPolicy(),
            new ConstantSupplier(28)
    );
}
