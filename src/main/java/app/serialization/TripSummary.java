/*
 * Returns the shared TripSummarySerializer instance as this type's serializer.
 */
package app.serialization;

import app.encoding.DataSerializer;
import app.serialization2.TripSummarySerializer;

public final class TripSummary {

    public final DataSerializer serializer() {
        return TripSummarySerializer.instance;
    }
}
