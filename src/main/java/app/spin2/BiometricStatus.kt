package app.spin2

/** Whether the device's biometrics can release the S-PIN. */
sealed interface BiometricStatus

/** Biometrics are set up and release the S-PIN. */
data object BiometricAvailable : BiometricStatus

/** Biometrics are set up on the device and can be switched on for the S-PIN. */
data object BiometricActivatable : BiometricStatus

/** The device has no usable biometrics. */
data object BiometricUnavailable : BiometricStatus
