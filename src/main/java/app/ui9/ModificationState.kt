package app.ui9

/** The description shown under a service booking's status: a text, a time slot or a request. */
abstract class ModificationState
