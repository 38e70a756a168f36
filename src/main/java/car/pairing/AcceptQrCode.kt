/*
 * Wraps a scanned QR code as an accept event with a short readable label.
 */
package car.pairing

import technology.veltenor.cat.genx.QRCode

data class AcceptQrCode(val qrCode: QRCode) {
	override fun toString(): String = "Accept(qrCode=$qrCode)"
}
