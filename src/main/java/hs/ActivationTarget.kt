package hs

/**
 * The addresses the VAS session returns to (CreateSessionCall's returnUrl, returnUrlQr and returnUrlCancel),
 * in the order ActivationIntentHandler reads them: success, QR code, cancelled.
 */
enum class ActivationTarget(@JvmField val uriPrefix: String) {
    Success("vehicleapp://redirect/enrollment/vas/success"),
    Qr("vehicleapp://redirect/enrollment/vas/qr"),
    Cancel("vehicleapp://redirect/enrollment/vas/cancel"),
    ;

    companion object
}
