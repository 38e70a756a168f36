package app.capture

import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * How a service call's response is read: [successType] is the class of a successful body and
 * [errorConverter] turns an error body into the call's error type; [isRaw] asks for the body as
 * it is.
 */
class ResponseTypeConfig(
    val successType: Class<*>,
    val errorConverter: Converter<ResponseBody, *>,
    val isRaw: Boolean,
)
