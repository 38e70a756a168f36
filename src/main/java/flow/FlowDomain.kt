package flow

/** A stored value that [app.data.flow.JsonValueReader] reads, known by its [key]. */
interface FlowDomain {
    val key: String
}
