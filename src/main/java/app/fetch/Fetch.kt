package app.fetch

import app.component.Component

/** Startup request for the initial data fetch; an error answer stops the start. */
object Fetch : Component
