package app.strings

import app.resources.StringResource

/**
 * The app's Android string resources as the booking's call-to-action factory (app.booking2.ServiceLinkFactory) casts
 * its string provider to: the [StringResource] that [app.polling.AndroidResources] is.
 */
interface AndroidStringRes : StringResource
