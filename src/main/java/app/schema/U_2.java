/*
 * Holds one lazy built from M_2.h and one eager I_2 instance.
 */
package app.schema;

import app.bridge.FirmwareUpdateScreenKt;

import kotlin.Lazy;

public abstract class U_2 {
    public static final Lazy a = FirmwareUpdateScreenKt.createUnsafeLazy(M_2.h);
    public static final I_2 b = new I_2();
}
