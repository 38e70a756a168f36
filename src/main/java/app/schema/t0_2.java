/*
 * Holds three lazies, from M_2.j, M_2.k and M_2.i in that field order, and an eager J_2 built from
 * four nulls.
 */
package app.schema;

import app.bridge.FirmwareUpdateScreenKt;

import kotlin.Lazy;

public abstract class t0_2 {
    public static final Lazy a = FirmwareUpdateScreenKt.createUnsafeLazy(M_2.j);
    public static final Lazy b = FirmwareUpdateScreenKt.createUnsafeLazy(M_2.k);
    public static final Lazy c = FirmwareUpdateScreenKt.createUnsafeLazy(M_2.i);
    public static final J_2 d = new J_2(null, null, null, null);
}
