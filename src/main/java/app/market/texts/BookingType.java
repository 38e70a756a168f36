package app.market.texts;

/**
 * Kind of service booking a request creates: an appointment, or the market's booking flow (a price
 * quotation in France, the service card flow elsewhere). The order is the one the booking flows'
 * ordinals read (ServicePartnerFlow, BookingFlowCollector).
 */
public enum BookingType {
    Appointment,
    Quotation,
    SuperCard
}
