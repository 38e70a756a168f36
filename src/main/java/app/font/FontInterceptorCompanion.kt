package app.font

/** The companion of [FontInterceptor]; the interface touches it once, when it is set up. */
object FontInterceptorCompanion
