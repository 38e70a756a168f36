package app.config6

/** Whether the device has a network connection (the MQTT connection service reconnects on [Connected]). */
enum class ConnectionState {
    Connected,
    Disconnected,
}
