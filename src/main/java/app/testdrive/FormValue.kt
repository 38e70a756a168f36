package app.testdrive

/**
 * What the user entered for one field of the test drive form: a text, the chosen option or the
 * chosen options.
 */
abstract class FormValue<out T>(open val value: T) {
    abstract val field: TestDriveField
}
