/*
 * Builds the extend-license link as a message with no title: Live and Local point to the
 * production store host, while Staging, Dev and Mock point to the test host.
 */
package app.ui.preview

import app.config6.Environment
import app.data.remote.MessageProvider

class ExtendLicenseUrls : MessageProvider {
    override fun getTitle(): String? =
        null

    override fun formatMessage(environment: Environment): String {
        return "https://" + when (environment) {
            Environment.Live, Environment.Local -> "store.vendor.example/extendLicense"
            Environment.Staging, Environment.Dev, Environment.Mock -> "store-test.vendor.example/extendLicense"
        }
    }
}
