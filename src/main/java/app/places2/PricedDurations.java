package app.places2;

/**
 * The duration rates of a parking's rate table from the backend's texts. SimpleDuration and AdditionalDuration keep
 * their duration as Kotlin's Duration, which Java holds as its packed long: Kotlin code cannot hand them one, so these
 * factories parse the text (ISO-8601 such as "PT1H", or Duration's own format) where the long is at hand.
 */
public final class PricedDurations {
    private PricedDurations() {
    }

    /** A price for the given duration. */
    public static SimpleDuration simple(double price, String duration) {
        return new SimpleDuration(price, RateDurations.parse(duration));
    }

    /** A price for each further duration after the first. */
    public static AdditionalDuration additional(double price, String duration) {
        return new AdditionalDuration(price, RateDurations.parse(duration));
    }
}
