package app.flow13

public class AwaitOnly(public val chain: app.privorio.detail.G1_2) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Only waits on chain.e and runs no further work after it.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        chain.e()
    }
}
