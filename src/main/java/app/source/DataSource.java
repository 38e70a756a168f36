package app.source;

/**
 * Holds the current items that ContentSupplier hands out on each call.
 */
public class DataSource {
    public volatile Object items;
}
