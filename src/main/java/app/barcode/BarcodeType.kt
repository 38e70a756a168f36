package app.barcode

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * The kind of code a scanner looks for; [formats] are the ML Kit barcode formats that
 * [BarcodeAnalyzer] asks its scanner to detect.
 */
enum class BarcodeType(val formats: List<Int>) {
    QR_CODE(listOf(Barcode.FORMAT_QR_CODE)),
}
