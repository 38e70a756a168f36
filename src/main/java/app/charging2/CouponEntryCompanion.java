/*
 * Returns the serializer held in CouponEntrySerializer.INSTANCE whenever it is asked.
 */
package app.charging2;

public final class CouponEntryCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CouponEntrySerializer.INSTANCE;
    }
}
