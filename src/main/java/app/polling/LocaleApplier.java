/*
 * Suspend lambda that sets the app-wide locale list through AppCompatDelegate to contain only the
 * captured locale. LocaleCollector runs a new instance for each emitted locale inside withContext.
 * invoke creates a fresh copy bound to the continuation and runs its body, which never suspends.
 */
package app.polling;

import kotlinx.coroutines.CoroutineScope;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.result.Outcome;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class LocaleApplier extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Becomes the only entry of the locale list that is applied, so no fallback locales are kept.
     */
    public final Locale locale;

    public LocaleApplier(Locale locale, Continuation continuation) {
        super(2, continuation);
        this.locale = locale;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocaleApplier(this.locale, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        LocaleApplier applier = (LocaleApplier) create((CoroutineScope) obj, (Continuation) obj2);
        applier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        // API 33+ hands the locales to the system; older versions store them and apply them to the app itself.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(this.locale));
        // Returns Unit as soon as the call returns; this body does nothing else after setting the
        // locales.
        return Unit.INSTANCE;
    }
}
