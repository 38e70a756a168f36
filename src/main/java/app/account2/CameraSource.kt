package app.account2

/**
 * The QR scanner view model's camera dependency (QrScannerViewModel.cameraSource). No caller reads
 * a member of it: it is only held by the view model, so it carries none.
 */
class CameraSource
