/*
 * Owns a four-thread disk ExecutorService, a lock object and a main-thread Handler that starts
 * unset; MainThreadExecutor fills that handler under the lock. The static helper builds an
 * asynchronous Handler for any Looper.
 */
package app.arch.executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.compose.util.ChargeStatements;
import app.ui10.DepartureTimersScreen;

import handlers.CustomDriveAvailability;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutorImpl extends DepartureTimersScreen {
    public final Object lock = new Object();
    public final ExecutorService diskExecutor;
    /**
     * Volatile so a handler published under the lock by one thread is seen by threads that read it
     * without taking the lock.
     */
    public volatile Handler mainHandler;

    public TaskExecutorImpl() {
        this.diskExecutor = Executors.newFixedThreadPool(4, new ChargeStatements(2));
    }

    /**
     * From API 28 the work goes to CustomDriveAvailability.createAsync. Below that, the
     * three-argument Handler constructor is called by reflection with async set to true. If any of
     * the four reflection exceptions is thrown, a plain Handler is returned instead.
     */
    public static Handler createAsyncHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return CustomDriveAvailability.createAsync(looper);
        }
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
        }
        catch (InstantiationException ex2) {
        }
        catch (IllegalAccessException ex3) {
        }
        catch (NoSuchMethodException ex4) {
        }
        catch (InvocationTargetException ex) {
            return new Handler(looper);
        }
        return new Handler(looper);
    }
}
