package app.market.texts;

/**
 * Booking flow of a market: a price quotation (France) or the service card flow elsewhere.
 */
public enum FlowType {
    Quotation,
    SuperCard
}
