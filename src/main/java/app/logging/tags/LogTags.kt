package app.logging.tags

import app.ui9.classTag

/** The log tag of an object: its class name. */
fun tagOf(owner: Any): String = classTag(owner)
