package app.enrollment.qr

import app.vehicle.ui2.Destination

/**
 * The destination that an enrollment QR scan leads to (the navigator turns it into a route).
 */
typealias EnrollmentQrCode = Destination
