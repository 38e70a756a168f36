package callbacks

/**
 * What a connection manager runs when its connection must be made afresh: the
 * facade hands it its own reconnect (ConnectionFacade::onReconnect), and the manager passes it on to
 * each connection state it creates.
 */
typealias ConnectionCallback = () -> Unit
