package app.consent6

/** [RootCheckLauncher]'s root verdict (its [RootCheckLauncher.handle] result) under the name the deep-link flow calls it. */
suspend fun RootCheckLauncher.isRootDetected(): Boolean = handle(Unit) as Boolean

/** [ConsentRootCheck]'s reading of the "root_consent" flag (its [ConsentRootCheck.handle] result) under the name the deep-link flow calls it. */
suspend fun ConsentRootCheck.check(event: Unit): Boolean = handle(event) as Boolean
