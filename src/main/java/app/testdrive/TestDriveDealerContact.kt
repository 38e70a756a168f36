/*
 * The phone and email for reaching a dealership, where either may be null.
 */
package app.testdrive

data class TestDriveDealerContact(val phone: String?, val email: String?)
