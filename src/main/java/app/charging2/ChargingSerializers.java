package app.charging2;

/**
 * Returns the lazily created serializer cached on Battery, built on first use.
 */
public final class ChargingSerializers {
    public final Tu.a_2 serializer() {
        return (Tu.a_2) Battery.cachedSerializer.getValue();
    }
}
