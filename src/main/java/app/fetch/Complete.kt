package app.fetch

import app.component.Component

/** Startup request sent once the fetch went through: the start is complete. */
object Complete : Component
