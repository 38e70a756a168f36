package app.dispatch

/** An adapter of [kind] over a switch's change callback (the kinds that hand on a Boolean). */
fun ActionCallbackAdapter(kind: Int, onChange: (Boolean) -> Unit): ActionCallbackAdapter =
    ActionCallbackAdapter(kind, callback = { onChange(it as Boolean) })
