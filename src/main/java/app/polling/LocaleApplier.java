package app.polling;

import kotlinx.coroutines.CoroutineScope;

import threading.LockHandle;

import android.os.Build;
import android.os.LocaleList;

import app.viewmodel6.AppLocaleManager;
import app.viewmodel6.LocaleManagerBridge;
import app.viewmodel6.LocaleTags;

import java.util.Locale;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import locales.LocaleListFactory;
import locales.LocaleListWrapper;
import locales.PlatformLocaleList;

import app.result.Outcome;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

/**
 * Applies a single locale as the app locale list.
 */
public final class LocaleApplier extends SuspendLambda implements Function2<Object, Object, Object> {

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
        Locale[] localeArr = {this.locale};
        LocaleListWrapper localeListWrapper = LocaleListWrapper.EMPTY;
        LocaleList localeList = LocaleListFactory.fromLocales(localeArr);
        PlatformLocaleList platformList;
        LocaleListWrapper wrapper = new LocaleListWrapper(platformList = new PlatformLocaleList(localeList));
        LockHandle lockHandle = AppLocaleManager.lock;
        // API 33+ hands the locales to the system; older versions store them and apply them to the app itself.
        if (Build.VERSION.SDK_INT >= 33) {
            Object localeManager = AppLocaleManager.getLocaleManager();
            if (localeManager != null) {
                // If the system locale service is unavailable, nothing is applied on API 33+.
                LocaleManagerBridge.setApplicationLocales(localeManager, LocaleTags.forLanguageTags(platformList.localeList.toLanguageTags()));
            }
        } else if (!wrapper.equals(AppLocaleManager.requestedLocales)) {
            // Assignment and application happen under one lock so concurrent callers cannot apply
            // a stale list.
            synchronized (AppLocaleManager.localesLock) {
                AppLocaleManager.requestedLocales = wrapper;
                AppLocaleManager.applyRequestedLocales();
            }
        }
        return Unit.INSTANCE;
    }
}
