/*
 * Declares a Compose CompositionLocal that takes its default from LogMessageSupplier(7) when no
 * provider is present and compares values by structural equality, so providing an equal value does
 * not notify readers.
 */
package app.services3;

import car.pairing.LogMessageSupplier;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class ServiceHolder {
    public static final ProvidableCompositionLocal service;

    static {
        LogMessageSupplier logMessageSupplier = new LogMessageSupplier(7);
        service = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), logMessageSupplier);
    }
}
