package app.session4

/**
 * The start, stop and destroy hooks of a holder that follows its owner's lifecycle
 * ([StateBundle] implements them, doing nothing).
 */
interface Lifecycle {
    fun onStart()

    fun onStop()

    fun onDestroy()
}
