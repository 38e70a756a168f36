/*
 * Wraps a two-argument text-change handler as a one-argument String callback by binding one fixed
 * target field.
 */
package app.screens

import app.testdrive.TestDriveField

class StringActionAdapter(
    val function: (target: TestDriveField, textChange: String) -> Unit,
    val target: TestDriveField,
    val id: Int,
) : (String) -> Unit {
    override fun invoke(it: String) {
        function(target, it)
    }
}
