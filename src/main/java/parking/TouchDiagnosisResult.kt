package parking

/** The parking's timeout causes as the state classes name them. */
typealias TouchDiagnosisResult = app.pilopa.TouchDiagnosisResult
