package app.parking.ui

import app.account2.CameraSource

/** The validator of the typed VIN (the view model's CameraSource dependency, which checks the input). */
val QrScannerViewModel.inputValidator: CameraSource get() = cameraSource
