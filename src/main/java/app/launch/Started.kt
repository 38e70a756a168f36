package app.launch

import app.component.Component

/** Startup request sent first when no token is stored yet: the start has begun. */
object Started : Component
