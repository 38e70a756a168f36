package app.screens2

/**
 * Common type of the rows of the charging statistics list (section titles and statistics items).
 */
abstract class ConstraintUtils
