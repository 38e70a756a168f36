/*
 * Supplies the wall-clock time in milliseconds as a function object.
 */
package app.livedata

object CurrentTimeMillisFunction : Function0<Long> {
    /**
     * Each call reads the clock afresh, so the result moves if the system clock is changed.
     */
    override fun invoke(): Long =
        System.currentTimeMillis()
}
