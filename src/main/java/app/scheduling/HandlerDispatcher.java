/*
 * Declares posting a task at once or after a delay measured in the given TimeUnit.
 */
package app.scheduling;

import java.util.concurrent.TimeUnit;


public interface HandlerDispatcher {

    void post2(Runnable runnable);

    void postDelayed2(long delay, Runnable debouncedTask, TimeUnit timeUnit);
}
