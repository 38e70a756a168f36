package app.time

/** A field of a date or time (its type, its bounds), as Joda-Time describes it. */
typealias DateTimeField = org.joda.time.DateTimeField
