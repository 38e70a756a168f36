package app.collect

import kotlinx.coroutines.flow.SharingStarted

/** The sharing defaults that the Java view models pass to stateIn (HomeViewModel). */
object Defaults {
    /**
     * SharingStarted.WhileSubscribed in the form of its defaults call: a set bit 1 of [mask] takes the default stop
     * timeout (0 ms, sharing stops with the last subscriber), else [stopTimeoutMillis]; the replay never expires.
     */
    @JvmStatic
    fun whileSubscribed(mask: Int, stopTimeoutMillis: Long): SharingStarted =
        SharingStarted.WhileSubscribed(if ((mask and 1) != 0) 0L else stopTimeoutMillis)
}
