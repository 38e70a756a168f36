package app.vehicle7

/** The capability error rows the vehicle loader gathers per VIN (its "media" lists). */
typealias MediaEntity = CapabilityErrorEntity
