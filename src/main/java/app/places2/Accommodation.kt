package app.places2

/**
 * A place to stay overnight.
 */
interface Accommodation
