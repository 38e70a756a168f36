package api.services;

import Bu.E_2;
import Bu.G_2;
import Bu.K_2;
import Bu.t0_2;
import app.database.access.DatabaseAccountSource;
import app.database.access.DatabaseBrandSource;
import app.database.access.DatabaseCarSource;
import app.database.access.DatabaseChargeSource;
import app.database.access.DatabaseDeviceSource;
import app.database.access.DatabaseEnergySource;
import app.database.access.DatabaseFeatureSource;
import app.database.access.DatabaseGarageSource;
import app.database.access.DatabaseHomeSource;
import app.database.access.DatabaseInfoSource;
import app.database.access.DatabaseLocationSource;
import app.database.access.DatabaseNotificationSource;
import app.database.access.DatabaseOfferSource;
import app.database.access.DatabasePreferenceSource;
import app.database.access.DatabaseServiceSource;
import app.database.access.DatabaseSettingsSource;
import app.database.access.DatabaseTripSource;
import app.database.access.DatabaseUserSource;
import app.database.access.DatabaseWidgetSource;
import app.di20.CoroutineWarmup;
import app.dispatch3.DefaultScope;
import app.loader.Loader;
import app.remoteconfig.FetchRemoteConfigWork;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Each instance wraps one lazy coroutine picked by taskKind, and it starts only when first
 * awaited. Kinds 0 and anything not listed build the dealers provider; kind 10 comes only from the
 * timeout constructor.
 */
public final class LazyTaskProvider implements Loader {
    public final K_2 task;
    public final int taskKind;

    /**
     * Passing 10 here falls to the default branch, so it builds a dealers task and not the
     * remote-config fetch; use the timeout constructor for that.
     */
    public LazyTaskProvider(final rw.a_2 scope, int i) {
        this.taskKind = i;
        DefaultScope defaultScope = DefaultScope.instance;
        switch (i) {
            case 1:
                // LAZY start means the work does not run until loadFirst awaits it, so building
                // the provider costs no I/O.
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new FeedbackApiProvider(scope, null), 1);
                break;
            case 2:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new VehicleApiProvider(scope, null), 1);
                break;
            case 3:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new GarriViaProvider(scope, null), 1);
                break;
            case 4:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new ClimateApiProvider(scope, null), 1);
                break;
            case 5:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new LocationApiProvider(scope, null), 1);
                break;
            case 6:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new TripsApiProvider(scope, null), 1);
                break;
            case 7:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new ServicesApiProvider(scope, null), 1);
                break;
            case 8:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new AccountApiProvider(scope, null), 1);
                break;
            case 9:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new CoroutineWarmup(scope, null), 1);
                break;
            case 11:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseUserSource(scope, null), 1);
                break;
            case 12:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseAccountSource(scope, null), 1);
                break;
            case 13:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseBrandSource(scope, null), 1);
                break;
            case 14:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseCarSource(scope, null), 1);
                break;
            case 15:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseEnergySource(scope, null), 1);
                break;
            case 16:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseDeviceSource(scope, null), 1);
                break;
            case 17:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseFeatureSource(scope, null), 1);
                break;
            case 18:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseGarageSource(scope, null), 1);
                break;
            case 19:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseHomeSource(scope, null), 1);
                break;
            case 20:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseInfoSource(scope, null), 1);
                break;
            case 21:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabasePreferenceSource(scope, null), 1);
                break;
            case 22:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseWidgetSource(scope, null), 1);
                break;
            case 23:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseNotificationSource(scope, null), 1);
                break;
            case 24:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseOfferSource(scope, null), 1);
                break;
            case 25:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseSettingsSource(scope, null), 1);
                break;
            case 26:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseTripSource(scope, null), 1);
                break;
            case 27:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseChargeSource(scope, null), 1);
                break;
            case 28:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseServiceSource(scope, null), 1);
                break;
            case 29:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DatabaseLocationSource(scope, null), 1);
                break;
            default:
                this.task = G_2.f(defaultScope, null, E_2.LAZY, new DealersApiProvider(scope, null), 1);
                break;
        }
    }

    /**
     * Always uses kind 10, so the remote-config fetch gets its timeout; that kind can only come
     * from this constructor.
     */
    public LazyTaskProvider(final rw.a_2 scope, final long timeout) {
        this.taskKind = 10;
        this.task = G_2.f(DefaultScope.instance, null, E_2.LAZY, new FetchRemoteConfigWork(scope, null, timeout), 1);
    }

    @Override // app.loader.Loader
    public final Object loadFirst(Continuation continuation) {
        t0_2 task = this.task;
        switch (this.taskKind) {
            case 0: {
                // This may return COROUTINE_SUSPENDED, which the caller must pass back up the
                // stack as it stands.
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 1: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 2: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 3: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 4: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 5: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 6: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 7: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 8: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 9: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 10: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 11: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 12: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 13: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 14: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 15: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 16: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 17: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 18: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 19: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 20: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 21: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 22: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 23: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 24: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 25: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 26: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 27: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            case 28: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
            default: {
                Object result = task.y(continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
        }
    }

    @Override // app.loader.Loader
    public final Object loadNext(Continuation continuation) {
        switch (this.taskKind) {
            case 0:
                return loadFirst(continuation);
            case 1:
                return loadFirst(continuation);
            case 2:
                return loadFirst(continuation);
            case 3:
                return loadFirst(continuation);
            case 4:
                return loadFirst(continuation);
            case 5:
                return loadFirst(continuation);
            case 6:
                return loadFirst(continuation);
            case 7:
                return loadFirst(continuation);
            case 8:
                return loadFirst(continuation);
            case 9:
                return loadFirst(continuation);
            case 10:
                return loadFirst(continuation);
            case 11:
                return loadFirst(continuation);
            case 12:
                return loadFirst(continuation);
            case 13:
                return loadFirst(continuation);
            case 14:
                return loadFirst(continuation);
            case 15:
                return loadFirst(continuation);
            case 16:
                return loadFirst(continuation);
            case 17:
                return loadFirst(continuation);
            case 18:
                return loadFirst(continuation);
            case 19:
                return loadFirst(continuation);
            case 20:
                return loadFirst(continuation);
            case 21:
                return loadFirst(continuation);
            case 22:
                return loadFirst(continuation);
            case 23:
                return loadFirst(continuation);
            case 24:
                return loadFirst(continuation);
            case 25:
                return loadFirst(continuation);
            case 26:
                return loadFirst(continuation);
            case 27:
                return loadFirst(continuation);
            case 28:
                return loadFirst(continuation);
            default:
                return loadFirst(continuation);
        }
    }
}
