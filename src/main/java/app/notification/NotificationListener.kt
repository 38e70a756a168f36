package app.notification

/** Holds the feedback draft that the feedback flows fill in; [app.di22.ListenerHolder] implements it. */
interface NotificationListener : CustomDriveAvailability
