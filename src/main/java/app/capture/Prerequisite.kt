/*
 * Pairs a required prerequisite id with a task id that may be null.
 */
package app.capture

class Prerequisite(val taskId: String?, val prerequisiteId: String)
