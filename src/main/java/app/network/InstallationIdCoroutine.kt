package app.network

import app.certificate.update.InstallationIdSource

internal class InstallationIdCoroutine(private val interceptor: RequestHeaderInterceptor) {

    /**
     * Throws ClassCastException unless the interceptor was built with an InstallationIdSource.
     */
    suspend operator fun invoke() = with(interceptor) { (source as InstallationIdSource).getInstallationId() }
}
