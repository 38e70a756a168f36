package code

/** The user entered a code (the text as typed). */
data class CodeEntered(val code: String)
