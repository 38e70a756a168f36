package validation

import app.bugreport.BugReport

/** A report is complete once the reporter's name, surname, email and description are all filled in. */
internal fun BugReport.isComplete(): Boolean =
    name.isNotBlank() && surname.isNotBlank() && email.isNotBlank() && description.isNotBlank()
