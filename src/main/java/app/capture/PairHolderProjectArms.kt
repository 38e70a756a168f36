package app.capture

import app.network.result.ApiError
import app.network.result.NetworkError
import app.network.result.Result
import app.network.result.ResultCall
import app.network.result.Success
import app.network.result.UnknownError
import app.vehicle.events.TaskDispatcher
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.File
import java.io.IOException

/**
 * The project's arms of [PairHolder] (PairHolder.kt holds the whole R8-merged class, left out of the build): the
 * listener set that posts on a session's [TaskDispatcher] (app.drive), the Retrofit callback that [ResultCall]
 * enqueues, the pair that ConnectionFacade keeps as its session's gateway, and the camera set that
 * verifyCameraLensFacing reads.
 */
@Suppress("UNCHECKED_CAST")
public open class PairHolder : Callback<Any?> {

    public var first: Any? = null
    public var second: Any? = null

    /**
     * This constructor stores the arguments swapped: the second argument goes in first.
     */
    public constructor(source: Any?, destination: Any?) {
        this.first = destination
        this.second = source
    }

    public constructor(dispatcher: TaskDispatcher) {
        this.first = dispatcher
        this.second = ArrayList<Any?>()
    }

    @Synchronized
    public fun addItem(item: Any?) {
        (second as ArrayList<Any?>).add(item)
    }

    @Synchronized
    public fun removeItem(item: Any?) {
        (second as ArrayList<Any?>).remove(item)
    }

    public val cameraSet: LinkedHashSet<Any?>
        get() {
            synchronized(first!!) {
                return LinkedHashSet<Any?>((second as LinkedHashMap<*, *>).values)
            }
        }

    public override fun onFailure(call: Call<Any?>, th: Throwable) {
        val resultCall = second as ResultCall<Any?>
        // Failures are delivered through onResponse as a successful Response that wraps the error
        // result, so callers deal with one kind of callback.
        val result: Result<*, *> = if (th is IOException) NetworkError(th) else UnknownError(th)
        val response = Response.success<Any?>(result)
        val networkCallback = first as Callback<Any?>
        networkCallback.onResponse(resultCall, response)
    }

    public override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val resultCall = second as ResultCall<Any?>
        val responseService = resultCall.requestBuilder
        val okResponse = response.raw()
        val fileName = okResponse.headers["Content-Disposition"]
        var resultUnit: Any? = null
        // The header splits at "=". Only a value with exactly one "=" counts, and the quotes
        // around the name are removed. For example, attachment; filename="a.pdf" gives a.pdf.
        val filePartValue = fileName?.split("=")
            ?.takeIf { it.size == 2 }
            ?.lastOrNull()
            ?.replace("\"", "")
        val isSuccess = okResponse.isSuccessful
        val returnType = responseService.successType
        val body = response.body()
        val isSuccessFile = isSuccess && returnType == File::class.java && body is File && filePartValue != null
        // A file response without a usable name still succeeds here, with its body returned as is.
        val isSuccessRaw = !isSuccessFile && isSuccess && body != null
        // Unit is only reached when the body is null. A non-null body is matched by the checks
        // above first.
        val isSuccessUnit = isSuccess && returnType == Unit::class.java
        val result: Result<*, *>
        when {
            isSuccessFile -> {
                val downloadedFile = body as File
                // Rename the downloaded file to the name given by the server, within the same folder.
                val targetFile = downloadedFile.resolveSibling(filePartValue!!)
                // The rename happens only if the target resolves to the same parent folder, so a
                // name with path parts cannot move the file elsewhere. The result of renameTo is
                // not checked, so the target path is returned even when the rename fails.
                val srcPath = if (targetFile.canonicalFile.parentFile == downloadedFile.canonicalFile.parentFile) {
                    downloadedFile.renameTo(targetFile)
                    targetFile
                } else {
                    downloadedFile
                }
                result = Success(srcPath)
            }

            isSuccessRaw ->
                result = Success(body!!)

            isSuccessUnit ->
                result = Success(Unit)

            else -> {
                try {
                    val okError = response.errorBody()
                    if (okError != null) {
                        resultUnit = (responseService.errorConverter as Converter<Any?, Any?>).convert(okError)
                    }
                } catch (th: Exception) {
                }
                val traceId = okResponse.request.headers["traceparent"]
                val okCodeValue = okResponse.code
                val okMessage = okResponse.message
                result = ApiError(
                    resultUnit,
                    okMessage,
                    okCodeValue,
                    traceId
                )
            }
        }
        val resultResponse = Response.success<Any?>(result)
        val networkCallback = first as Callback<Any?>
        networkCallback.onResponse(resultCall, resultResponse)
    }

    @Synchronized
    public fun <L> dispatch(action: (L) -> Any?) {
        (first as TaskDispatcher).post {
            // The listeners are copied under the lock, so addItem or removeItem can run while
            // actions run, without breaking the loop.
            val listeners = synchronized(this) { ArrayList<Any?>(second as ArrayList<*>) }
            for (listener in listeners) {
                action(listener as L)
            }
        }
    }
}
