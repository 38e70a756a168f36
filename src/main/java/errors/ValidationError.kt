package errors

/**
 * A value entered by the user failed its validation (a vehicle name outside the allowed length or
 * with a reserved symbol); [message] names the value.
 */
class ValidationError(message: String) : IllegalArgumentException(message)
