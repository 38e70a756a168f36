package node

/** A setter that the composer applies to a layout node (a ComposeUiNode) with one value. */
typealias NodeSetter = Function2<*, *, Unit>
