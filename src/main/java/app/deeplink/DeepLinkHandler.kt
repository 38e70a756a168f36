/*
 * Routes a link string by its scheme prefix. A "tel:" or "mailto:" link loses that prefix and the
 * rest goes to the lookup or string-update handler, and any other string is wrapped in a
 * WebRequest for the URL opener.
 */
package app.deeplink

import app.action3.SuspendHandler
import app.net.request.UrlRequestInvoker as UrlOpener
import app.deeplink.StringUpdateHandler as MailtoHandler
import app.deeplink.LookupHandler as TelHandler
import web.WebRequest

class DeepLinkHandler(
    val urlOpener: UrlOpener,
    val mailtoHandler: MailtoHandler,
    val telHandler: TelHandler
) : SuspendHandler<String, Unit> {

    override suspend fun handle(request: String) {
        handleLink(request)
    }

    suspend fun handleLink(link: String) {
        // The prefix checks are case-sensitive, so "TEL:123" falls through to the URL opener.
        when {
            link.startsWith("tel:") -> {
                val tel = link.removePrefix("tel:")
                telHandler.handleLookup(tel)
            }
            link.startsWith("mailto:") -> {
                val mailTo = link.removePrefix("mailto:")
                mailtoHandler.handleStringUpdate(mailTo)
            }
            else -> urlOpener.requestWith(WebRequest(link))
        }
    }
}
