/*
 * Represents a time of day as four indexed fields: hour, minute, second and millisecond. It stores
 * one long millis and reads each field through its chronology. getValue, get and getFieldByIndex
 * read fields by index or by type, and isSupported with isSupportedDuration decides which types
 * get accepts. equals and compareTo compare millis directly when both chronologies are equal and
 * otherwise defer to AbstractPartial.
 */
package app.time;

import chrono.ChronologyBase;
import chrono.ChronologyFactory;
import timebase.AbstractPartial;
import timeformat.DateTimeFormatters;
import util.FlowStateCollector;

import java.io.Serializable;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

public final class ChronoInstant extends AbstractPartial implements Serializable {
    /**
     * Duration types accepted whatever their length; isSupportedDuration also admits any type
     * whose unit is shorter than a day.
     */
    public static final HashSet supportedTypes;
    public final Chronology chronology;
    public final long millis;

    static {
        // Instance is built only for its side effects
        new ChronoInstant();
        // The constructor call above runs while supportedTypes is still null, so nothing on the
        // construction path may read this set.
        supportedTypes = new HashSet();
        supportedTypes.add(DurationFieldType.MILLIS);
        supportedTypes.add(DurationFieldType.SECONDS);
        supportedTypes.add(DurationFieldType.MINUTES);
        supportedTypes.add(DurationFieldType.HOURS);
    }

    public ChronoInstant() {
        ChronologyBase chronologyBase = ChronologyFactory.INSTANCE_UTC;
        // Read forces class initialization
        AtomicReference atomicReference = ChronologyHolder.reference;
        if (chronologyBase == null) {
            ChronologyFactory.getInstance();
        }
        this.millis = chronologyBase.getDateTimeMillis(0L);
        this.chronology = chronologyBase;
    }

    public ChronoInstant(long instant, Chronology chronology) {
        // Read forces class initialization
        AtomicReference atomicReference = ChronologyHolder.reference;
        if (chronology == null) {
            chronology = ChronologyFactory.getInstance();
        }
        // getMillisKeepLocal moves the instant from the chronology's zone to UTC, and only the UTC
        // chronology's millisOfDay value of the result is kept.
        long localMillis = chronology.getZone().getMillisKeepLocal(DateTimeZone.UTC, instant);
        Chronology utcChronology = chronology.withUTC();
        this.millis = utcChronology.millisOfDay().get(localMillis);
        this.chronology = utcChronology;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChronoInstant) {
            ChronoInstant chronoInstant = (ChronoInstant) obj;
            // With equal chronologies only millis decides; for other chronologies or other types,
            // AbstractPartial.equals decides.
            if (this.chronology.equals(chronoInstant.chronology)) {
                return this.millis == chronoInstant.millis;
            }
        }
        return super.equals(obj);
    }

    /**
     * The index order is hour 0, minute 1, second 2 and millisecond 3, which matches getValue and
     * size() of 4. Any other index, such as 4 or -1, throws IndexOutOfBoundsException.
     */
    @Override
    public final DateTimeField getFieldByIndex(int i, Chronology chronology) {
        if (i == 0) {
            return chronology.hourOfDay();
        }
        if (i == 1) {
            return chronology.minuteOfHour();
        }
        if (i == 2) {
            return chronology.secondOfMinute();
        }
        if (i == 3) {
            return chronology.millisOfSecond();
        }
        throw new IndexOutOfBoundsException(FlowStateCollector.concat(i, "Invalid index: "));
    }

    @Override
    public final int getValue(int i) {
        long millis = this.millis;
        Chronology chronology = this.chronology;
        if (i == 0) {
            return chronology.hourOfDay().get(millis);
        }
        if (i == 1) {
            return chronology.minuteOfHour().get(millis);
        }
        if (i == 2) {
            return chronology.secondOfMinute().get(millis);
        }
        if (i == 3) {
            return chronology.millisOfSecond().get(millis);
        }
        throw new IndexOutOfBoundsException(FlowStateCollector.concat(i, "Invalid index: "));
    }

    /**
     * A type passes when its duration type passes isSupportedDuration and its range type passes
     * too or is DAYS. DAYS needs this exception because it is not in supportedTypes and its unit
     * is not shorter than a day, so isSupportedDuration rejects it.
     */
    @Override
    public final boolean isSupported(DateTimeFieldType dateTimeFieldType) {
        if (dateTimeFieldType == null) {
            return false;
        }
        if (!isSupportedDuration(dateTimeFieldType.durationType)) {
            return false;
        }
        DurationFieldType durationFieldType = dateTimeFieldType.rangeDurationType;
        if (!isSupportedDuration(durationFieldType) && durationFieldType != DurationFieldType.DAYS) {
            return false;
        }
        return true;
    }

    /**
     * Null counts as unsupported. A type in supportedTypes, or one whose unit is shorter than the
     * chronology's day unit, still passes only if its field reports isSupported.
     */
    public final boolean isSupportedDuration(DurationFieldType durationFieldType) {
        if (durationFieldType == null) {
            return false;
        }
        Chronology chronology = this.chronology;
        DurationField durationField = durationFieldType.getField(chronology);
        if (supportedTypes.contains(durationFieldType) || durationField.getUnitMillis() < chronology.days().getUnitMillis()) {
            return durationField.isSupported();
        }
        return false;
    }

    @Override
    public final int size() {
        return 4;
    }

    @Override
    public final String toString() {
        return DateTimeFormatters.TIME.print(this);
    }

    /**
     * A null type throws IllegalArgumentException before any lookup, and an unsupported type
     * throws one naming the field, so callers should check isSupported first.
     */
    @Override
    public final int get(DateTimeFieldType dateTimeFieldType) {
        if (dateTimeFieldType == null) {
            throw new IllegalArgumentException("The DateTimeFieldType must not be null");
        }
        if (isSupported(dateTimeFieldType)) {
            return dateTimeFieldType.getField(this.chronology).get(this.millis);
        }
        throw new IllegalArgumentException("Field '" + dateTimeFieldType + "' is not supported");
    }

    @Override
    public final Chronology getChronology() {
        return this.chronology;
    }

    /**
     * The argument is cast to AbstractPartial, so any other type throws ClassCastException. Two
     * instances on equal chronologies compare by millis, for example 1000 against 2000 gives -1,
     * and every other case goes to comparePartial.
     */
    @Override
    public final int compareTo(Object obj) {
        AbstractPartial abstractPartial = (AbstractPartial) obj;
        if (this == abstractPartial) {
            return 0;
        }
        if (abstractPartial instanceof ChronoInstant) {
            ChronoInstant chronoInstant = (ChronoInstant) abstractPartial;
            if (this.chronology.equals(chronoInstant.chronology)) {
                long millis = this.millis;
                long otherMillis = chronoInstant.millis;
                if (millis < otherMillis) {
                    return -1;
                }
                return millis == otherMillis ? 0 : 1;
            }
        }
        return super.comparePartial(abstractPartial);
    }
}
