package app.servicecta

/**
 * A service booking call to action that opens [url] (a partner's booking page, or the system's e-mail or phone app
 * by the `system://` addresses) under its label.
 */
data class LinkCta(val label: String, val url: String)
