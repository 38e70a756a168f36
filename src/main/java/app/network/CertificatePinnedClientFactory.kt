/*
 * Builds a CertStoreHolder from settings fetched for the current environment. The configuration
 * resource receives that environment. A returned configuration supplies the service URL and the
 * Base64 public key for an enabled CertStoreSettings. When no configuration comes back, the result
 * is null.
 */
package app.network

import android.content.Context
import app.certificate.update.ApiService
import app.data.remote.EnvironmentProvider
import app.ui3.FileResponseConverter
import app.ui3.TaggedHolder
import cz.beldavik.prinenix.library.networking.system.JniCertStoreConfigurationResource
import quanetra.CertStoreHolder
import quanetra.CertStoreSettings
import java.net.URL
import java.util.Base64

internal class CertificatePinnedClientFactory(
    private val context: Context,
    private val resourceLoader: ApiService,
    private val resourceConfig: ConfigurationResource,
) {

    suspend fun createCertStore(): CertStoreHolder? {
        // Both casts throw ClassCastException unless the injected objects have these concrete
        // types.
        val resource = (resourceLoader as EnvironmentProvider).getEnvironment()
        return (resourceConfig as JniCertStoreConfigurationResource)
            .fetchConfiguration(resource)
            ?.let {
                // A malformed URL or invalid Base64 key throws here and reaches the caller.
                val certStoreConfiguration = CertStoreSettings.Builder(
                    URL(it.serviceUrl),
                    Base64.getDecoder().decode(it.publicKey),
                )
                    .enabled()
                    .build()
                CertStoreHolder(
                    certStoreConfiguration,
                    FileResponseConverter(25),
                    TaggedHolder(context),
                )
            }
    }
}
