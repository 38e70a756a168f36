/*
 * Generic no-argument supplier; the flow classes implement it raw and return Object.
 */
package app.action3;

public interface Producer<T> {
    T invoke();
}
