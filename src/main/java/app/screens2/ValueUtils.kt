package app.screens2

import app.testdrive.TestDriveField

/** Checks of the test drive form's values. */
object ValueUtils {
    /**
     * Whether [value] fits [field]'s validation pattern. A field without a pattern passes, and so
     * does an empty value: a missing mandatory value is shown by the form's "required" hint, not
     * as an invalid one. A pattern that is not a valid regular expression rejects nothing.
     */
    fun matchesPattern(field: TestDriveField, value: String?): Boolean {
        val pattern = field.validation ?: return true
        if (value.isNullOrEmpty()) return true
        return runCatching { Regex(pattern).matches(value) }.getOrDefault(true)
    }
}
