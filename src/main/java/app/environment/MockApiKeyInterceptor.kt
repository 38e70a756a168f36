/*
 * Adds an apiKey header only when the environment is Mock, building a new request for it and
 * returning the same request unchanged otherwise.
 */
package app.environment

import app.config.Environment
import app.network.RequestHandler
import okhttp3.Request as HttpRequest

class MockApiKeyInterceptor : RequestHandler {
    override fun process(environment: Environment, request: HttpRequest): HttpRequest {
        return if (environment == Environment.Mock) {
            request.newBuilder().apply {
                addHeader("apiKey", "YOUR_API_KEY")
            }.build()
        } else {
            request
        }
    }
}
