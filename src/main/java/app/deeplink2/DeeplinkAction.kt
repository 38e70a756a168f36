package app.deeplink2

/** What the deeplink handler asks of whoever shows links: [Open] one. */
sealed class DeeplinkAction
