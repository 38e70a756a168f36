package app.flow8

/**
 * The navigator as the detail handlers hold it; they cast it back to the Navigator to navigate.
 */
interface DetailSink
