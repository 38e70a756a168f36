package ui.loadingcontent

/** The markers of a loading-content screen ([ErrorUiStateContent]'s companion: `loading`, `empty`) under the name
 * that the charging history's detail loader reads. */
typealias LoadingStates = ErrorUiStateContent
