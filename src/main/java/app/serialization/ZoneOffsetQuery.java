/*
 * TemporalQuery that pulls a ZoneOffset out of parsed fields, throwing DateTimeException when none
 * is present.
 */
package app.serialization;

import java.time.ZoneOffset;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class ZoneOffsetQuery implements TemporalQuery {
    @Override
    public final Object queryFrom(TemporalAccessor temporalAccessor) {
        return ZoneOffset.from(temporalAccessor);
    }
}
