package app.parking

/** A place list's sort order under its other name. */
typealias PoiSortBy = app.places2.PoiFilter
