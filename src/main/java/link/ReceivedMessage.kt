package link

/** A car message held until the car's platform is known (car.params.PendingMessage), as the vehicle module's connection names it. */
typealias ReceivedMessage = car.params.PendingMessage
