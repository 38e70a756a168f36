package app.filter

/**
 * The owner of a field of a field schema (the object that reads and writes the field's value), as
 * FieldDescriptor and FieldValuePair hold it (their users read it only as a value).
 */
interface ParkingManeuver
