package country.selection

/**
 * One step of the consent flow: a consent form or the country selection.
 */
sealed class ConsentItem
