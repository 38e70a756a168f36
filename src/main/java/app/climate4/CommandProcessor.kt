package app.climate4

/** The shared screen flow collector ([climate.CommandProcessor]) under the name its callers import. */
typealias CommandProcessor = climate.CommandProcessor
