/*
 * Returns the serializer held in CouponSerializer.INSTANCE whenever it is asked.
 */
package app.charging2;

public final class CouponCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CouponSerializer.INSTANCE;
    }
}
