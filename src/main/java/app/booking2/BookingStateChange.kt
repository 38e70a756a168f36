package app.booking2

/** The booking call to action by kind (8 quotation, 9 super card, 10 phone) under the name the booking collectors log it by. */
typealias BookingStateChange = ServiceLinkFactory
