/*
 * A consent offered on the form, with its code, shown text and required flag.
 */
package app.testdrive

data class TestDriveConsent(val code: String, val text: String, val required: Boolean)
