package node

/** What the composer calls to create a layout node (a ComposeUiNode, internal to Compose UI). */
typealias NodeFactory = () -> Any
