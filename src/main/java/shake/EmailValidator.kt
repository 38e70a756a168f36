package shake

import android.util.Patterns

/** Checks the e-mail address the bug report form asks for (app.resources2.FeedbackViewModel): a well-formed address. */
class EmailValidator {
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
