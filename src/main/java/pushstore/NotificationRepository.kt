package pushstore

import app.networklog.NetworkLogRepository

/**
 * Where received push messages are recorded: the network log, next to the app's other traffic.
 */
class NotificationRepository(val repository: NetworkLogRepository)
