package markers

/** A type with no members: its objects are told apart by identity only. */
interface Marker
