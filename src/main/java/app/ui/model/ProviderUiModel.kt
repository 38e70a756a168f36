package app.ui.model

/**
 * The type of a field of a field schema, as app.filter.FieldDescriptor reports it (its users read it
 * only as a value).
 */
interface ProviderUiModel
