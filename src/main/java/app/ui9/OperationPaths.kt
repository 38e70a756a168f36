package app.ui9

import app.emitter.OperationRequestTopic

/** The MQTT topic of an operation request: "userId/vin/operation-request/domain[/group]". */
fun OperationRequestTopic.buildOperationPath(): String =
    listOfNotNull(userId, vin, "operation-request", domain, group).joinToString("/")
