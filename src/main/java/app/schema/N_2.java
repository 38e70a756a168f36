/*
 * Holds shared schema values: two lazies, a G_2 built from four nulls, a typed read of the first
 * lazy, and a missing-field check.
 */
package app.schema;

import app.bridge.FirmwareUpdateScreenKt;

import v.QueryParamBuilder;

import kotlin.Lazy;

public abstract class N_2 {
    public static final Lazy a = FirmwareUpdateScreenKt.createUnsafeLazy(M_2.e);
    public static final Lazy b = FirmwareUpdateScreenKt.createUnsafeLazy(M_2.f);
    public static final G_2 c = new G_2(null, null, null, null);

    public static final a_2 a() {
        return (a_2) a.getValue();
    }

    public static final void b(Object value, String name) {
        // With name "hour" the thrown message reads: Can not create a hour from the given input:
        // the field hour is missing.
        if (value == null) {
            throw new Mu.a_2(QueryParamBuilder.concat("Can not create a ", name, " from the given input: the field ", name, " is missing"));
        }
    }
}
