package app.compose3

/** The shared state object that ComposeUtils holds once ([sharedState]); no caller reads a member of it. */
class SharedState
