/*
 * Coroutine body that downloads a bitmap for a captured request and callback through
 * ImageUtilsKt.downloadBitmap and turns any throwable into a value instead of letting it escape.
 * create copies the captured pair into a fresh instance and stores the scope argument in L$0, and
 * invoke runs create and then invokeSuspend with Unit. When the outcome holds an exception, it is
 * logged under the NetworkImage tag at Error level. The body returns nothing but the o_2 wrapper
 * around that outcome, so it finishes in a single call.
 */
package app.image;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import Xt.o_2;
import app.di23.ModuleInitializer;
import app.screens2.Logger;
import kotlin.coroutines.Continuation;
import logging.LogCategory;
import logging.LogLevel;
import media.BffRetrofitQualifier;
import kotlin.jvm.functions.Function2;
import app.result.s_2;

public final class LoadNetworkImage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NetworkImageRequest $callback;
    public final BffRetrofitQualifier $request;
    /**
     * Scope handed to create, read back at the start of invokeSuspend.
     */
    public Object L$0;

    public LoadNetworkImage(BffRetrofitQualifier $request, NetworkImageRequest $callback, Continuation continuation) {
        this.$request = $request;
        this.$callback = $callback;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadNetworkImage $this$downloadBitmap = new LoadNetworkImage(this.$request, this.$callback, continuation);
        $this$downloadBitmap.L$0 = obj;
        return $this$downloadBitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadNetworkImage) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object boxedResult;
        du.a_2 $completion = du.a_2.COROUTINE_SUSPENDED;
        s_2.d($result);
        CoroutineScope $this$runCatching = (CoroutineScope) this.L$0;
        try {
            boxedResult = ImageUtilsKt.downloadBitmap(this.$request, this.$callback);
        } catch (Throwable it) {
            boxedResult = s_2.a(it);
        }
        // A non-null exceptionOrNull means the download failed, and only that case is logged; the
        // wrapper is returned either way.
        Throwable exceptionOrNull = o_2.a(boxedResult);
        if (exceptionOrNull != null) {
            LogCategory category = LogCategory.Http;
            Logger.log("NetworkImage", LogLevel.Error, exceptionOrNull, new ModuleInitializer(11), 16);
        }
        return new o_2(boxedResult);
    }
}
