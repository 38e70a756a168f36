package app.vehicle.events

import app.di.modules5.FlowTransform
import app.map7.ConstantsProvider
import app.ui2.MultiCaseLambda
import app.ui9.logInfo
import technology.cariad.cat.utility.result.Result
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.protocol.Address
import technology.veltenor.cat.genx.protocol.Message

/*
 * The car link's calls with the app's shared callback objects ([MultiCaseLambda], [FlowTransform],
 * [ConstantsProvider]), which are untyped functions: each is passed on where the GenX API takes a
 * typed one.
 */

/** Sends [message]; [completion] gets the send error, or null once sent. */
internal fun Vehicle.Connection.send(message: Message, completion: MultiCaseLambda) {
    send(message = message) { error: GenXError? -> completion.invoke(error) }
}

/** Connects to the vehicle; [resultHandler] gets the connection or the error. */
internal fun Vehicle.connect(
    connectionDelegate: Vehicle.Connection.Delegate,
    addresses: Set<Address>,
    resultHandler: FlowTransform,
) {
    connect(connectionDelegate = connectionDelegate, addresses = addresses) { result: Result<Vehicle.Connection, GenXError> ->
        resultHandler.invoke(result)
    }
}

/** Logs the text that [message] gives (ConstantsProvider is a Function0 of the text). */
@Suppress("UNCHECKED_CAST")
internal fun Any.logInfo(message: ConstantsProvider) {
    val text = (message as Any) as () -> Any?
    logInfo { text().toString() }
}
