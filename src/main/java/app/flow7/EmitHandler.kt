/*
 * Forwards each received event into the source's selectedTheme flow by emitting it.
 */
package app.flow7

import theme.ThemeState as EmitFlow
import thememodel.ThemeMode as EventData

class EmitHandler(private val source: EmitFlow) : suspend (EventData) -> Unit {
    override suspend fun invoke(eventData: EventData) {
        source.selectedTheme.emit(eventData)
    }
}
