package app.charging2;

/**
 * Hands out the shared CouponEntrySerializer instead of building a new one.
 */
public final class CouponEntryCompanion {
    public final Tu.a_2 serializer() {
        return CouponEntrySerializer.INSTANCE;
    }
}
