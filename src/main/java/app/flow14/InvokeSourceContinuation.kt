package app.flow14

internal class InvokeSourceContinuation(
    private val holder: SourceHolder
) : suspend () -> Any? {
    /**
     * Returns whatever the held source produces, untyped.
     */
    override suspend fun invoke(): Any? =
        holder.source.execute(Unit)
}
