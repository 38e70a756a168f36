package info

/**
 * What the tariff flows' "/consent" and "/document" routes show (ValueStateLambda's variants 1 to 3):
 * the legal document that TariffClickAction's kinds 5, 10 and 13 store before navigating there.
 */
typealias InfoModel = consent.document.ConsentDocumentUiState
