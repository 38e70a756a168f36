package app.charging2;

/**
 * Hands out the shared CouponSerializer instead of building a new one.
 */
public final class CouponCompanion {
    public final Tu.a_2 serializer() {
        return CouponSerializer.INSTANCE;
    }
}
