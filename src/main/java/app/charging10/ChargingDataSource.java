package app.charging10;

import app.flow3.ErrorResult;
import app.fueling.KoinDependencyProvider;
import app.screens2.KoinSupport;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class ChargingDataSource implements KoinComponent {
    /**
     * One lock per instance, so each data source guards its own state separately.
     */
    public final kotlinx.coroutines.sync.Mutex lock = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    public final Lazy<app.cache2.AppContext> lazyData;
    public final MutableStateFlow errorState;

    public ChargingDataSource() {
        // SYNCHRONIZED means the Koin dependency is created at most once, even when first accessed
        // from several threads.
        this.lazyData = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (kotlin.jvm.functions.Function0<app.cache2.AppContext>) (kotlin.jvm.functions.Function0) new KoinDependencyProvider(this, 7));
        // Starts in an error state with a "Missing data" exception until real data replaces it.
        this.errorState = StateFlowKt.MutableStateFlow(new ErrorResult(new Exception("Missing data"), null, null, null, 62));
    }

    @Override
    public final Koin getKoin() {
        return KoinSupport.getKoin();
    }
}
