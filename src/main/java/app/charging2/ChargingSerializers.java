/*
 * Returns whatever serializer Battery.Companion supplies, delegating each call to it.
 */
package app.charging2;

public final class ChargingSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return Battery.Companion.serializer();
    }
}
