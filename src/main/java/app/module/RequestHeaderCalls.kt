package app.module

import okhttp3.Request

/**
 * Sets the request's header [name] to [value], replacing any value it had ([Request.Builder.header]), under the
 * short name BrandHeaders' calls give it (the release build's name for it).
 */
internal fun Request.Builder.c(name: String, value: String) {
    header(name, value)
}
