package app.booking.model

/** A ServiceAddress with the postcode named [zip] (the loyalty DTO mapping's name). */
fun ServiceAddress(street: String?, city: String?, zip: String?): ServiceAddress = ServiceAddress(street = street, city = city, zipCode = zip)
