/*
 * Returns the serializer held in HeadlessConsentHeaderSerializer.INSTANCE whenever it is asked.
 */
package app.consent3;

public final class ObstacleArea {
    public final kotlinx.serialization.KSerializer serializer() {
        return HeadlessConsentHeaderSerializer.INSTANCE;
    }
}
