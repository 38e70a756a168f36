/*
 * Reports each URL it receives by logging a warning under a fixed tag, with the URL in the text.
 */
package skoda.rpa

import technology.veltenor.cat.lcclog.logWarn

object WarningUrlLogger : UrlReporter {
  override fun reportUrl(url: String) {
    logWarn("SkodaRPAPlugin", null) {
      "Attention: override of RPAPlugin.UrlReporter Url for RPAMap is active for current " +
        "development version! Ensure to remove because of low performance. Active url: $url"
    }
  }
}
