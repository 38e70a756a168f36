package network

import app.config6.CertStoreConfiguration
import config.Environment

/**
 * Where the certificate store of an environment is configured; null when the environment has
 * none.
 */
interface ConfigurationResource {
    fun fetchConfiguration(environment: Environment): CertStoreConfiguration?
}
