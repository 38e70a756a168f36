package app.error5

/** A capability's error with its type and description (app.capability's), as the vehicle model mapping names it. */
typealias CapabilityError<T> = app.capability.CapabilityError<T>
