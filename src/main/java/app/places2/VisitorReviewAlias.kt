package app.places2

/** A visitor's review under its other name. */
typealias PlaceUserReview = VisitorReview

/** A photo of a place, by its address. */
typealias Photo = java.net.URL
