package app.state11

/** What the web view shows: a URL with its headers, or nothing of its own (EmptyState). */
abstract class UiEvent
