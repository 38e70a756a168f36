package app.ui9

/** The log tag of this object's class ([classTag] of the object). */
fun Any.classTag(): String = classTag(this)
