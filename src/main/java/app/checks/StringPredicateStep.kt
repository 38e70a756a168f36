package app.checks

import app.action3.SuspendHandler
import app.user.UserRepository

class StringPredicateStep(
    private val checker: UserRepository,
) : SuspendHandler<String, Boolean> {
    override suspend fun handle(input: String): Boolean {
        val matched = checker.check(input)
        // A failed check triggers a lookup; the check result is still returned.
        if (!matched) {
            checker.lookup(input)
        }
        // The result of check is returned unchanged; whatever the lookup produces is discarded.
        return matched
    }

    /** The same step under the name its resumption frame (SessionContinuation) re-enters it by. */
    suspend fun check(input: String): Boolean = handle(input)
}
