package app.api.requests

/**
 * The data source of the pay-to-services requests as Koin holds it (FactoryDefinition kind 26 builds
 * app.cards.PhotoRepository over it).
 */
interface MediaPicker
