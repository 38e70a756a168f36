package app.text

/** A message formatted with no arguments: its text as it stands (no format specifiers are read). */
fun String.format(): String = this
