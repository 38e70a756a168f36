package app.screens2

import java.util.regex.Pattern
import app.testdrive.FormValue
import app.testdrive.OptionFormValue
import app.testdrive.OptionsFormValue
import app.testdrive.StringFormValue

/**
 * The member of [FlashUtils] that its callers use (FlashUtils.kt holds the whole R8-merged class, left out of the
 * build: its text node composable and CameraX flash check are built by no caller and name library internals under
 * made-up names): the test-drive form's field check (app.contact.ActionState).
 */
object FlashUtils {
    @JvmStatic
    fun matchesFilter(formValue: FormValue<*>): Boolean = with(formValue) { when (this) {
        is StringFormValue -> {
            val definition = field
            val required = definition.mandatory
            val input = value
            // A required text field must be non-empty; an optional empty one still passes.
            val filled = !(required && input.length <= 0)
            val regex = definition.validation
            // An empty optional value is not checked against the pattern.
            val matches = if (regex != null && (definition.mandatory || input.length != 0)) {
                Pattern.compile(regex).matcher(input).matches()
            } else {
                true
            }
            filled && matches
        }
        is OptionFormValue -> !(field.mandatory && value == null)
        is OptionsFormValue -> !(field.mandatory && (value as Collection<*>).isEmpty())
        else -> true
    }
    }
}
