package applog

import android.util.Log
import app.logging.FileLogger
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The HTTP logging interceptor's logger (the network module's definition 0 builds kind 28, the one kind):
 * every line the interceptor writes goes to the app's diagnostic log at debug priority.
 */
class LoggerFunction(val kind: Int) : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        FileLogger.log("OkHttp", Log.DEBUG, message)
    }
}
