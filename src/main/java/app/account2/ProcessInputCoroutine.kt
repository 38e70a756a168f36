/*
 * Answers, when invoked, whether the action's session source contains the held input string.
 */
package app.account2

class ProcessInputCoroutine(
    val source: SessionFactoryAction,
    val input: String,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = source.sessionSource.contains(input)
}
