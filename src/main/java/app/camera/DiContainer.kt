package app.camera

/**
 * The QR scanner camera's two result callbacks (QrScannerContent): a code read, or the camera
 * failing to start. Equal while both callbacks are, so the preview factory keyed on it is kept.
 */
data class DiContainer(
    val onSuccess: ((String) -> Unit)?,
    val onFailure: ((Exception) -> Unit)?,
)
