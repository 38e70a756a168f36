package app.flow13

public class AwaitOnly(public val chain: app.privorio.detail.G1_2) : suspend (Bu.D_2) -> Unit {
    /**
     * Only waits on chain.e and runs no further work after it.
     */
    override suspend fun invoke(scope: Bu.D_2) {
        chain.e()
    }
}
