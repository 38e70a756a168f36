package app.flow14

internal class InvokeSourceContinuation(
    private val holder: FlowCollector
) : suspend () -> Any? {
    /**
     * Returns whatever the held source produces, untyped.
     */
    override suspend fun invoke(): Any? =
        holder.source.execute()
}
