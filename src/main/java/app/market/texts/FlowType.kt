package app.market.texts

/**
 * Booking flow of a market: a price quotation (France) or the service card flow elsewhere; the
 * booking types the booking flow factory builds its encoded-URL flow for.
 */
typealias FlowType = BookingType
