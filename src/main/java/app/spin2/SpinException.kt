/*
 * AppException that carries a message plus a numeric code, which may be null.
 */
package app.spin2

import app.errors.AppException

class SpinException(message: String, val code: Int?) : AppException(message) {
}
