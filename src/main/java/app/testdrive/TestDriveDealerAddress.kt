/*
 * The postal address of a dealership, where any part may be null.
 */
package app.testdrive

data class TestDriveDealerAddress(val street: String?, val city: String?, val zipCode: String?)
