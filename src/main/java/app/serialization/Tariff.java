package app.serialization;

import app.encoding.DataSerializer;
import app.serialization2.TariffSerializer;

public final class Tariff {

    /**
     * Every call returns the same shared serializer instance.
     */
    public final DataSerializer serializer() {
        return TariffSerializer.instance;
    }
}
