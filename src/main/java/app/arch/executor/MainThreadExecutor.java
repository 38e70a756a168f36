/*
 * Keeps one shared instance and posts runnables to the Android main thread through its default
 * TaskExecutorImpl. That executor's main-thread handler is created on the first post, under the
 * executor's lock, and reused afterwards. A static SelectableExecutor is also kept, built with the
 * argument 1.
 */
package app.arch.executor;

import android.os.Looper;
import ads.measurement.SelectableExecutor;
import app.ui10.DepartureTimersScreen;

public final class MainThreadExecutor extends DepartureTimersScreen {
    public static volatile MainThreadExecutor instance;
    public static final SelectableExecutor ioExecutor = new SelectableExecutor(1);
    public final TaskExecutorImpl defaultExecutor = new TaskExecutorImpl();

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the check
     * inside the lock stops two racing threads from each creating an instance.
     */
    public static MainThreadExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
            return instance;
        }
    }

    public final void postToMainThread(Runnable runnable) {
        TaskExecutorImpl executor = this.defaultExecutor;
        // The handler is created at most once, and the check is repeated inside the lock because
        // another thread may have set it after the first check.
        if (executor.mainHandler == null) {
            Object lock = executor.lock;
            synchronized (lock) {
                if (executor.mainHandler == null) {
                    executor.mainHandler = TaskExecutorImpl.createAsyncHandler(Looper.getMainLooper());
                }
            }
        }
        executor.mainHandler.post(runnable);
    }
}
