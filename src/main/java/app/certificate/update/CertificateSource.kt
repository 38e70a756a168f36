package app.certificate.update

/**
 * What the certificate updater and the MQTT configuration read about this installation: the
 * source of its installation id.
 */
class CertificateSource(
    val installationIdProvider: InstallationIdSource,
)
