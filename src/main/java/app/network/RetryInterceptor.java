/*
 * OkHttp interceptor that passes each request down the chain. When the call fails with an SSL
 * handshake or certificate error, it logs the error and hands the request to a RetryBlock, at most
 * once per ten-minute window. lastRetryMillis is the shared state: an atomic timestamp moved by
 * CooldownOperator, so when several calls fail together, only the one that moves the timestamp
 * gets the retry.
 */
package app.network;

import app.certificate.update.CertStoreUpdateTask;
import app.data.remote.RetryCounter;
import app.logging.FileLogger;
import app.ui9.StateUpdater;
import kotlin.ExceptionsKt;
import app.messages.MessageFormatter;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.security.cert.CertificateException;
import java.time.Instant;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLHandshakeException;

public final class RetryInterceptor implements Interceptor {
    public final RetryCounter cache;
    public final CertStoreUpdateTask store;
    /**
     * Starts at 0, so the first handshake or certificate failure retries as long as the clock
     * reads more than ten minutes past the epoch.
     */
    public final AtomicLong lastRetryMillis;

    public RetryInterceptor(RetryCounter certificateCache, CertStoreUpdateTask certStoreUpdateTask) {
        this.cache = certificateCache;
        this.store = certStoreUpdateTask;
        this.lastRetryMillis = new AtomicLong(0L);
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Interceptor.Chain realChain = chain;
        Request httpRequest = realChain.request();
        Response httpResponse;
        try {
            httpResponse = chain.proceed(httpRequest);
        } catch (Exception e) {
            // Every other exception, including other IOExceptions, is rethrown unchanged, without
            // logging and without touching lastRetryMillis.
            if (!(e instanceof SSLHandshakeException) && !(e instanceof CertificateException)) {
                throw e;
            }
            FileLogger.writeLog("*MS:".concat(StateUpdater.tagFor(this)), 4, MessageFormatter.format(ExceptionsKt.stackTraceToString(e)));
            long epochMilli = Instant.now().toEpochMilli();
            // Retry only if the previous retry lies more than ten minutes back.
            if (epochMilli - 600000 < this.lastRetryMillis.getAndUpdate(new CooldownOperator(epochMilli))) {
                // getAndUpdate returns the old timestamp and stores the new one in one atomic
                // step. Example: old 0 at now 1,000,000 stores 1,000,000 and retries; a failure at
                // 1,300,000 then sees 1,000,000 and rethrows here.
                throw e;
            }
            RetryBlock retryBlock = new RetryBlock(this, realChain, httpRequest, null);
            // The retry's response becomes the result; if proceedBlocking throws, its exception
            // leaves intercept instead of the original one.
            httpResponse = retryBlock.proceedBlocking();
        }
        return httpResponse;
    }
}
