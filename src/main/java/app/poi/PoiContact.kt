package app.poi

/** A place's contact (phone and website) as the detail screens show it. */
typealias PoiContact = ContactState
