package app.push

/** The push handlers' name for the notification controller that holds their collaborators. */
typealias PushController = NotificationController
