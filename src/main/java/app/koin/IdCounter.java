/*
 * Static AtomicInteger starting at zero, shared by all code in the process.
 */
package app.koin;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdCounter {
    public static final AtomicInteger counter = new AtomicInteger(0);
}
