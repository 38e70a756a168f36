package app.network

/**
 * The interceptor that moves each request to the host of the current environment (or adds the app
 * headers, or runs the request handlers), under the name the HTTP client factory uses.
 */
internal typealias EnvironmentInterceptor = RequestHeaderInterceptor
