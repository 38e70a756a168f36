package app.reader

/**
 * The navigator as the reader settings hold it.
 */
interface ReaderSettingsSource
