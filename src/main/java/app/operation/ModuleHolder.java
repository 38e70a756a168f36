/*
 * Holds one static lazy Moshi, produced by ValueFactory(11) and wrapped through createUnsafeLazy.
 */
package app.operation;

import kotlin.Lazy;
import com.squareup.moshi.Moshi;

import app.ui.theme2.ValueFactory;

import app.bridge.FirmwareUpdateScreenKt;

public abstract class ModuleHolder {
    public static final Lazy<Moshi> registry = FirmwareUpdateScreenKt.createUnsafeLazy(new ValueFactory(11));
}
