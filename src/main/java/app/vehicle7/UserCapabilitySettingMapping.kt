package app.vehicle7

import app.settings8.UserCapabilitySetting
import cz.prinenix.api.bff_garage.v2.UserCapabilitySettingDto

/**
 * The request body for a user capability setting; every setting is about the ACCESS capability
 * (the wire name that [DtoMapper] reads back as CapabilityId.Access).
 */
fun UserCapabilitySetting.toDto(): UserCapabilitySettingDto =
    UserCapabilitySettingDto(capabilityId = "ACCESS", enabled = enabled)
