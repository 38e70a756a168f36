package app.network.inspection

/** The interceptor that logs each call's response: okhttp's logging interceptor. */
typealias ResponseLoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor
