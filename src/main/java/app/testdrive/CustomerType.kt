package app.testdrive

/**
 * Names of the customer type options of the test drive form.
 */
object CustomerType {
    const val Private = "PRIVATE"
    const val Company = "COMPANY"
}
