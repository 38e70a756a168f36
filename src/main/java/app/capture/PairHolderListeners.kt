package app.capture

/** Adds [listener] to the listener set that [PairHolder.dispatch] posts to (the state holders register themselves). */
fun PairHolder.register(listener: Any?) = addItem(listener)

/** Removes [listener] from the listener set; later dispatches no longer reach it. */
fun PairHolder.unregister(listener: Any?) = removeItem(listener)
