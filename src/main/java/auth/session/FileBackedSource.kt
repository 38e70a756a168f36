/*
 * Hands out a wrapped BufferedSource until closed, after which getSource fails with
 * IllegalStateException; both methods lock the instance, so close cannot interleave with
 * getSource.
 */
package auth.session

import io.BufferedSource
import app.screens2.OverviewScreens
import util.closeQuietly

private class FileBackedSource(
    private val source: BufferedSource?,
    private val cleanupHook: () -> Unit,
    override val metadata: OverviewScreens,
) : ChargeStatements() {

    private var closed = false

    @Synchronized
    override fun getSource(): BufferedSource {
        check(!closed) { "closed" }

        return source!!
    }

    @Synchronized
    override fun close() {
        closed = true

        source?.closeQuietly()
    }
}
