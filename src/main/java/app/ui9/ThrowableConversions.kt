package app.ui9

/** The receiver as an [Exception]: exceptions stay as they are, other throwables are wrapped. */
fun Throwable.ofThrowable(): Exception = this as? Exception ?: RuntimeException(this)
