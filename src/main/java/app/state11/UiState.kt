package app.state11

/** How far the web view has loaded a page: loading with its progress, or idle. */
abstract class UiState
