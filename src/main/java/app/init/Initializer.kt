package app.init

/**
 * A component set up in two steps: [prepare] runs before [start] (an [app.init2.InitHolder] calls both on
 * construction); [name] is the name it is offered under, if any.
 */
interface Initializer {
    fun prepare()

    fun start()

    fun name(): String?
}
