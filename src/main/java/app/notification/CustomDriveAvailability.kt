package app.notification

/** The feedback draft holder as the feedback producers receive it; they cast it to [app.di22.ListenerHolder]. */
interface CustomDriveAvailability
