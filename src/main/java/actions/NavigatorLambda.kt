package actions

/**
 * The tariff upgrade flow's navigation and document steps under the name its graph gives them: the same R8-merged
 * two-argument lambdas as app.di.modules3.ActionFactory (kind 22 the document file request of the PDF download,
 * 23 opening a link in the web view, 24 opening a document's PDF download), which the subscription flow builds by
 * that name.
 */
typealias NavigatorLambda = app.di.modules3.ActionFactory
