package app.ui10

import app.R

/** The pictures the rewards programme's info panel shows (the quaralix top bar's rewards note). */
object ImageLoader {
    /** The rewards programme's icon. */
    fun image(): Int = R.drawable.ic_loyalty
}
