package callservices

import app.data.flow.MessagesDependencies
import flow.FlowDomain

/** The stored values that the call services repository reads, each under its own name. */
enum class EventData : FlowDomain {
    /** The dealers' call services, a JSON object keyed by dealer. */
    CallServicesData;

    override val key: String get() = name
}

/** The stored string under [flow] (the JSON text that the repository parses). */
suspend fun MessagesDependencies.load(flow: FlowDomain): String = loadName(flow)
