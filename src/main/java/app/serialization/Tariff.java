/*
 * Returns the singleton TariffSerializer as the KSerializer for this type.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;
import app.subscription.TariffSerializer;

public final class Tariff {

    public final KSerializer serializer() {
        return TariffSerializer.INSTANCE;
    }
}
