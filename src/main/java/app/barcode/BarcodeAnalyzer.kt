/*
 * Receives camera frames, runs barcode recognition on each one, and passes the raw values it finds
 * to onResult only when they differ from the last list it reported. The scanner client is created
 * lazily on the first frame that finds none in the wrapper's base, then stored there so later
 * frames reuse it. Each frame is closed once recognition completes, whether it succeeded or
 * failed, or at once if it has no image.
 */
package app.barcode

import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageAnalysis
import app.libraries.WrapperAdapter
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(
   private val scanner: /* BarcodeScanner */ WrapperAdapter,
   private val barcodeType: BarcodeType = BarcodeType.QR_CODE,
   private val onResult: (List<String>) -> Unit
) : ImageAnalysis.Analyzer {

   /**
    * This is the last list passed to onResult. Because it starts empty, a first frame with no
    * barcodes reports nothing.
    */
   private var barcodes: List<String> = emptyList()
   @Suppress("UnsafeOptInUsageError")
   override fun analyze(imageProxy: ImageProxy) {
      val mediaImage = imageProxy.image ?: run { imageProxy.close(); return } // Früh zurückkehren, wenn kein Bild vorhanden ist

      val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

      // Despite its name, this holds the scanner client. An existing client in scanner.base wins,
      // so formats take effect only when base is null. The formats are OR-ed into one bitmask, so
      // formats 1 and 256 give 257.
      val barcodeScannerOptions =
              BarcodeScannerOptions.Builder()
                      .setBarcodeFormats(
                              barcodeType.formats.fold(0) { accumulator, barcodeFormat ->
                                accumulator or barcodeFormat
                              }).build()
              ?.let { (scanner.base as BarcodeScanner?) ?: BarcodeScanning.getClient(it).also { client -> scanner.base = client } }

      barcodeScannerOptions?.process(inputImage)
         ?.addOnSuccessListener { barcodes ->
         val barcodeStrings = barcodes.mapNotNull { barcode -> barcode.rawValue }
         // List equality compares both content and order, so the same codes in a different order
         // count as a change.
         if (this.barcodes != barcodeStrings)
            onResult(barcodes.mapNotNull { barcode -> barcode.rawValue }
                    .also { barcodes1 -> this.barcodes = barcodes1 }
            )
         // else this is the same data as before, skip
      }?.addOnFailureListener {
      }?.addOnCompleteListener {
         // CameraX delivers no further frames until this one is closed.
         imageProxy.close()
      }
   }
}
