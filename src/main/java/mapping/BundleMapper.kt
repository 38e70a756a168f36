package mapping

import logging.LogCategory
import logging.LogLevel
import logging.log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The HTTP log lines of the multicharge SDK's client (RetrofitFactory's logging interceptors: [kind] 10 the basic
 * request lines, 9 the bodies), written to the app's log under the HTTP category.
 */
class BundleMapper(val kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        log(LogLevel.Debug, LogCategory.Http) { message }
    }
}
