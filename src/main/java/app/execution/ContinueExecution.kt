package app.execution

import app.component.Component

/** Startup request asking whether the start may go on; an error answer stops it. */
object ContinueExecution : Component
