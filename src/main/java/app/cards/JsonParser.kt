package app.cards

/**
 * A part of the payment-card feature that Koin builds with no dependencies (FactoryDefinition kind
 * 21); the view models that receive it only hold it.
 */
class JsonParser
