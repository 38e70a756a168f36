package app.network

import app.certificate.update.UpdateHandler

internal class InstallationIdCoroutine(private val interceptor: RequestHeaderInterceptor) {

    /**
     * Throws ClassCastException unless the interceptor was built with an UpdateHandler.
     */
    suspend operator fun invoke() = with(interceptor) { (source as UpdateHandler).provideInstallationId(Unit) }
}
