/*
 * Holds one lazy built from M_2.g and an eager H_2 made from a fresh G_2 and I_2.
 */
package app.schema;

import app.bridge.FirmwareUpdateScreenKt;

import kotlin.Lazy;

public abstract class Q_2 {
    public static final Lazy a = FirmwareUpdateScreenKt.createUnsafeLazy(M_2.g);
    public static final H_2 b = new H_2(new G_2(null, null, null, null), new I_2());
}
