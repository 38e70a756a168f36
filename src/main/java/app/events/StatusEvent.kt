package app.events

/**
 * An app status that a car connection posts to its session's machine: the session passes statuses
 * to the machine as [statemachine2.DataEventTwo] (see ConnectionSession.postStatus).
 */
typealias StatusEvent = statemachine2.DataEventTwo
