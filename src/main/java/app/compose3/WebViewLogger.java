package app.compose3;

import app.vehicle.viewmodel.ViewModelInitializer;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.screens2.Logger;
import logging.LogCategory;
import logging.LogLevel;

/**
 * Logs a debug message for the web view url once and completes without suspending.
 */
public final class WebViewLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public WebViewLogger(String str, Continuation continuation) {
        super(2, continuation);
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WebViewLogger(this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WebViewLogger webViewLogger = (WebViewLogger) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        webViewLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in before logging.
        kotlin.ResultKt.throwOnFailure(obj);
        // The url is captured at construction; the 12 is passed through as given.
        ViewModelInitializer message = new ViewModelInitializer(this.url, 12);
        LogLevel level = LogLevel.Debug;
        Logger.log("WebViewScreen", LogCategory.Kitten, level, null, false, message);
        return Unit.INSTANCE;
    }
}
