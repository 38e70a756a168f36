package app.ui9

import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

/** Hands a running coroutine's result to Java callers as a ListenableFuture (cancelling one cancels the other). */
fun <T> deferredToListenable(deferred: Deferred<T>): ListenableFuture<T> = deferred.asListenableFuture()
