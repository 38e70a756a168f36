package app.mqtt.operation

/** The network log's writer that [PublishOperationRequest] records an MQTT operation request with. */
typealias ImageCache = asyncevent.CarStatus
