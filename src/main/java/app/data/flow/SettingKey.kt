package app.data.flow

/**
 * The developer settings of the MQTT connection, each with the value used while none is stored.
 */
enum class SettingKey(val defaultValue: Any) {
    MqttIsDynamicClientIdEnabled(false),
    MqttKeepAliveIntervalSeconds(60L),
    MqttSessionExpiryIntervalSeconds(0L),
    MqttCleanStart(true),
}
