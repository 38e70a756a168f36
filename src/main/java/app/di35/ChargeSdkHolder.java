package app.di35;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import app.ui.theme2.ValueFactory;

/**
 * Holds a shared composition local built once when the class loads, compared structurally.
 */
public abstract class ChargeSdkHolder {

    public static final ProvidableCompositionLocal defaultGate;

    static {
        ValueFactory valueFactory = new ValueFactory(25);
        defaultGate = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), valueFactory);
    }
}
