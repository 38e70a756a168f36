package app.render

/**
 * One image layer of a render, found by URL, with an integer order.
 */
data class Layer(
    val url: String,
    val order: Int,
)
