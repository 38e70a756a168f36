/*
 * Turns an unsuccessful Retrofit response into an ErrorResult inside a coroutine. The lambda
 * captures the response, the ApiRequester that made the call and an optional parser for the error
 * body. create copies those three into a fresh instance, and invoke runs it at once. invokeSuspend
 * never suspends. It picks a timeout or a general result from the HTTP status, builds a message
 * from the request's method and URL, and attaches request info from the ApiRequester.
 */
package app.data.remote;

import kotlin.Unit;

import app.data3.DataRuntimeException;
import app.network.HttpError;

import app.flow3.ErrorReason;
import app.flow3.ErrorResult;
import app.flow3.NetworkRequest2;

import app.logging.FileLogger;

import kotlin.ResultKt;

import logging.Logger;

import app.messages.MessageFormatter;

import okhttp3.Request;
import okhttp3.ResponseBody;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import retrofit2.Response;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.result.Outcome;

public final class ErrorResponseMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response<Object> $result;
    public final ApiRequester $request;
    /**
     * An optional parser for the error body text; when it is null, the body is never read.
     */
    public final Function1<String, Object> $response;

    public ErrorResponseMapper(Response response, ApiRequester apiRequester, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$result = response;
        this.$request = apiRequester;
        this.$response = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance holding the same three captured values, bound to the
        // new continuation.
        return new ErrorResponseMapper(this.$result, this.$request, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not kept, and the run begins with Unit as its resume
        // value.
        return ((ErrorResponseMapper) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        Response<Object> response = this.$result;
        okhttp3.Response rawResponse = response.raw();
        // The status code of the raw OkHttp response decides which branch below builds the result.
        int i = rawResponse.code();
        Object errorBody = null;
        ApiRequester apiRequester = this.$request;
        ErrorResult errorResult;
        // 408 and 504 are reported as timeouts, everything else as a general failure
        if (i != 408 && i != 504) {
            Request request = rawResponse.request();
            // Example: a GET answered with 500 gives "API request GET " followed by the URL and
            // then " finished with unsuccessful http status code 500".
            String message = "API request " + request.method() + " " + request.url() + " finished with unsuccessful http status code " + i;
            Function1<String, Object> function1 = this.$response;
            if (function1 != null) {
                String body;
                // ResponseBody.string() can throw IOException. The exception message is then
                // logged at level 4 under the requester's tag, and the body is treated as absent.
                try {
                    ResponseBody responseBody = response.errorBody();
                    if (responseBody != null) {
                        body = responseBody.string();
                    } else {
                        body = null;
                    }
                } catch (IOException e) {
                    FileLogger.log("*MS:".concat(Logger.Companion.tagOf(apiRequester)), 4, MessageFormatter.format(String.valueOf(e.getMessage())));
                    body = null;
                }
                // A missing or unreadable body leaves errorBody null, so the parser only ever sees
                // a non-null string.
                if (body != null) {
                    errorBody = function1.invoke(body);
                }
            }
            HttpError httpError = HttpError.of(i, message, errorBody);
            // Both branches take their request info from the requester for the same response.
            NetworkRequest2 requestInfo = apiRequester.createRequestInfo(response);
            // The id and time are new for each error, as ErrorResult's defaults make them.
            errorResult = new ErrorResult(httpError, null, java.util.UUID.randomUUID().toString(), requestInfo, System.currentTimeMillis(), ErrorReason.General);
        } else {
            // This branch never reads the body or applies the parser. The HttpError carries null
            // and is wrapped in a DataRuntimeException with a fixed message.
            okhttp3.Response timeoutResponse = response.raw();
            int code = timeoutResponse.code();
            Request request = timeoutResponse.request();
            errorResult = new ErrorResult(new DataRuntimeException("Unable to proceed request.",
                    new HttpError(code,
                    "API request " + request.method() + " " + request.url() + " finished with unsuccessful http status code " + code,
                    null)), null, java.util.UUID.randomUUID().toString(), apiRequester.createRequestInfo(response), System.currentTimeMillis(), ErrorReason.Timeout);
        }
        // The result is returned directly and never as COROUTINE_SUSPENDED, so the caller gets it
        // on the first run.
        return errorResult;
    }
}
