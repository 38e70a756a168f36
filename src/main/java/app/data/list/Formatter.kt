package app.data.list

/**
 * A part of a field schema that formats values (literal text, padded digits).
 */
interface Formatter
