/*
 * Calls the LocaleManager's settings handler once with Unit.
 */
package app.polling

class TriggerCollector(
    val owner: LocaleManager
) {

    suspend fun run() {
        owner.settings.handle(Unit)
    }
}
