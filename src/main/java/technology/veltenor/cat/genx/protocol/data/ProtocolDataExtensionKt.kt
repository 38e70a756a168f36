package technology.veltenor.cat.genx.protocol.data

import app.beacon.Beacon
import technology.veltenor.cat.genx.DeviceInformation

/**
 * Beacon ids converted here are always marked OFFLINE.
 */
internal fun Beacon.toBeaconInformation(): BeaconInformation {
  return BeaconInformation(
    major = major,
    minor = minor,
    source = BeaconInformation.Source.OFFLINE
  )
}

/**
 * Copies the device information field by field into the response that is sent to the vehicle.
 */
internal fun DeviceInformation.toSmartphoneInformationResponse(): SmartphoneInformationResponse {
  return SmartphoneInformationResponse(
    phoneName = phoneName,
    appName = appName,
    manufacturerName = manufacturerName,
    modelName = modelName,
    swVersion = swVersion,
    appVersion = appVersion
  )
}
