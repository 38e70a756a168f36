/*
 * Bundles the topic, settled result and optional message that PublishOperationRequest reads to
 * build one network log entry; toString prints all three.
 */
package app.mqtt.operation

import app.config.AsyncMessage
import app.emitter.OperationRequestTopic
import app.flow3.Result
import app.flow3.SettledResult

/**
 * Domain-model for MQTT operation request
 */
data class RequestParams(
    val topic: OperationRequestTopic,
    val operationRequestData: SettledResult<*>,
    val message: AsyncMessage?
) {
    override fun toString(): String =
        "Params(topic=$topic, operationRequestData=$operationRequestData, message=$message)"
}
