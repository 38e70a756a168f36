package app.session

/** What runs a park-assist session's connection, as the grid fragment ends it: the connection facade. */
typealias GridSessionController = app.connection.ConnectionFacade
