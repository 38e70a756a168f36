package form

/** Text entered into the form's field. */
data class FormTextEntered(val text: String)

/** The form field's text edited. */
data class FormTextEdited(val text: String)

/** A text of the form selected. */
data class FormTextSelected(val text: String)

/** The form field's text confirmed. */
data class FormTextConfirmed(val text: String)
