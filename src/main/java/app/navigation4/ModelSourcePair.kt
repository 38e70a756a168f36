package app.navigation4

import app.deeplink5.DeepLinkHandler
import app.events4.EventChannelHolder

/**
 * The app's deep-link event channel ([model]) and the handler that resolves each link it carries ([source]), as
 * di37's definition kind 17 pairs them: CollectStateFlow collects the channel's events into UiEventCollector kind 4,
 * which hands each internal deep link to the handler.
 */
internal class ModelSourcePair(
    @JvmField val model: EventChannelHolder,
    @JvmField val source: DeepLinkHandler,
)
