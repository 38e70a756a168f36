package app.booking2

/** The appointment view model's collector (kind 0: service data events, 1: the user's phone) under the name its collectors use. */
typealias ServiceFlowCollector = ServiceStateCollector
