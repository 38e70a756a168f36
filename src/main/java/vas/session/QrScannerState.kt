package vas.session

import app.state5.Listener

/**
 * State of the value-added services' QR scanner screen: whether the camera scanner shows
 * (QrScannerContent shows a loading indicator until then; a QR deep link opens it).
 */
data class QrScannerState(val isScannerVisible: Boolean) : Listener
