package app.notification3

/**
 * The notification topics in the order of their labels (notification_topic_*_description: general, fuel, lights,
 * location, charging, doors, departure, climate, health, security, range, parking, auxiliary heating).
 */
enum class NotificationTopic {
    General, Fuel, Lights, Location, Charging, Doors, Departure, Climate, Health, Security, Range, Parking, AuxiliaryHeating
}

/**
 * The topic of a notification setting: its switch's own topic; maintenance is the car's health and marketing the
 * general news.
 */
val NotificationSetting.kind: NotificationTopic
    get() = when (settingId) {
        NotificationSettingId.Charging -> NotificationTopic.Charging
        NotificationSettingId.Climate -> NotificationTopic.Climate
        NotificationSettingId.AuxiliaryHeating -> NotificationTopic.AuxiliaryHeating
        NotificationSettingId.Departure -> NotificationTopic.Departure
        NotificationSettingId.Doors -> NotificationTopic.Doors
        NotificationSettingId.Lights -> NotificationTopic.Lights
        NotificationSettingId.Maintenance -> NotificationTopic.Health
        NotificationSettingId.Location -> NotificationTopic.Location
        NotificationSettingId.Marketing -> NotificationTopic.General
        NotificationSettingId.Fuel -> NotificationTopic.Fuel
        NotificationSettingId.Security -> NotificationTopic.Security
        NotificationSettingId.Range -> NotificationTopic.Range
        NotificationSettingId.Parking -> NotificationTopic.Parking
    }
