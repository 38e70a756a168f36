package app.loyalty

/** Asks for the member's badges as they are now. */
class DownloadRequest
