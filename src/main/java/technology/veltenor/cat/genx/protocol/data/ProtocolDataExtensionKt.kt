package technology.veltenor.cat.genx.protocol.data

import app.beacon.BeaconId
import technology.veltenor.cat.genx.DeviceInformation

/**
 * Beacon ids converted here are always marked OFFLINE.
 */
internal fun BeaconId.toBeaconInformation(): BeaconInformation {
  return BeaconInformation(
    major = major,
    minor = minor,
    source = BeaconInformation.Source.OFFLINE
  )
}

/**
 * Names differ between the types: manufacturerName maps to appVendor, modelName to phoneModel, and
 * swVersion to operatingSystemVersion.
 */
internal fun DeviceInformation.toSmartphoneInformationResponse(): SmartphoneInformationResponse {
  return SmartphoneInformationResponse(
    phoneName = phoneName,
    appName = appName,
    appVendor = manufacturerName,
    phoneModel = modelName,
    operatingSystemVersion = swVersion,
    appVersion = appVersion
  )
}
