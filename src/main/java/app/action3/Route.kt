package app.action3

/**
 * Runs the use case or route action held in a field, as FlowHelper does.
 */
object Route {
    @JvmStatic fun execute(source: Any?): Any? = FlowHelper.resolve(source)
}
