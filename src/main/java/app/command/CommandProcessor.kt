package app.command

/** The shared screen flow collector ([climate.CommandProcessor]) under the name the S-PIN observer imports. */
typealias CommandProcessor = climate.CommandProcessor
