/*
 * Resolves the configuration environment from the one reported by the analytics tracker. The first
 * source constant becomes Live, followed by Staging, Dev and Mock.
 */
package app.zensania

import app.action3.SuspendHandler
import app.certificate.update.AnalyticsTracker
import app.config6.Environment2

class EnvironmentResolver(
    private val environmentSource: AnalyticsTracker,
) : SuspendHandler<Unit, Environment2> {
    override suspend fun handle(input: Unit): Environment2 =
        // The source environment is mapped by its declaration order.
        when (environmentSource.getEnvironment().ordinal) {
            0 -> Environment2.Live
            1 -> Environment2.Staging
            2 -> Environment2.Dev
            3 -> Environment2.Mock
            else -> throw NoWhenBranchMatchedException()
        }
}
