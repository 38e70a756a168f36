/*
 * Lazily creates one shared handler bound to the looper of a dedicated background thread. It also
 * offers a static helper that passes a Callable to a shared executor and hands back the pending
 * task.
 */
package app.support;

import app.async.PendingTask;
import app.async.TaskSource;

import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.internal.measurement.W_2;

import java.util.concurrent.Callable;

import app.tasks.DispatchRunnable;

public final class MainThreadHandler {
  public static MainThreadHandler instance;
  public static final Object lock = new Object();

  public final W_2 handler;

  public MainThreadHandler(Looper looper) {
    W_2 handler = new W_2(looper);
    Looper.getMainLooper();
    this.handler = handler;
  }

  public static MainThreadHandler getInstance() {
    MainThreadHandler mlKitHandler;
    // The lock stops concurrent first callers from each starting a thread. getLooper waits until
    // the new thread's looper is ready.
    synchronized (MainThreadHandler.lock) {
      if (MainThreadHandler.instance == null) {
        HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        MainThreadHandler.instance = new MainThreadHandler(looper);
      }
      mlKitHandler = MainThreadHandler.instance;
    }
    return mlKitHandler;
  }

  /**
   * Returns the task of the completion source that goes to the executor along with the callable.
   */
  public static PendingTask submit(Callable callable) {
    TaskSource taskCompletionSource = new TaskSource();
    SharedExecutor.INSTANCE.execute(new DispatchRunnable(23, callable, taskCompletionSource));
    return taskCompletionSource.task;
  }
}
