package app.flow13

public class AwaitAndInvoke(
    public val chain: app.privorio.detail.G1_2,
    public val callback: () -> Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Waits for chain.c before the callback runs, so the callback never starts until that call
     * returns.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        chain.c()
        callback()
    }
}
