package app.flow13

public class AwaitAndInvokeSecond(
    public val chain: app.privorio.detail.G1_2,
    public val callback: () -> Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Like AwaitAndInvoke, the callback runs only after chain.c returns.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        chain.c()
        callback()
    }
}
