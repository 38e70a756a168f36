package app.naming

import app.logging.describe as logName

/** The short class name an object logs under (app.logging.describe), as the use-case reporter tags its log line. */
fun Any.describe(): String = logName()
