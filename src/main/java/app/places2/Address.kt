/*
 * Holds a postal address whose every part may be absent as null.
 */
package app.places2

data class Address( val street: String?, val houseNumber: String?, val zipCode: String?, val city: String?, val country: String?)
