/*
 * Holds a verification status and a SpinStatus, which may be null when absent.
 */
package app.spin2

data class SpinVerificationResult(
    val verificationStatus: SpinVerificationStatus,
    val spinStatus: SpinStatus?
)
