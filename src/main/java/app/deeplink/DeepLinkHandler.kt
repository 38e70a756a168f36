package app.deeplink

import app.action3.SuspendHandler
import app.browser.UrlOpener

class DeepLinkHandler(
    val urlOpener: UrlOpener,
    val mailtoHandler: MailtoHandler,
    val telHandler: TelHandler
) : SuspendHandler<String, Unit> {

    override suspend fun handle(request: String) {
        handleLink(request)
    }

    /**
     * Checks run in order; anything that is neither tel: nor mailto: goes to the URL opener.
     */
    suspend fun handleLink(link: String) {
        when {
            link.startsWith("tel:") -> {
                // Only the scheme prefix is removed, so "tel:123" passes "123" on.
                val tel = link.removePrefix("tel:")
                telHandler.handleTel(tel)
            }
            link.startsWith("mailto:") -> {
                val mailTo = link.removePrefix("mailto:")
                mailtoHandler.handleMailto(mailTo)
            }
            else -> urlOpener.openUrl(link)
        }
    }
}
