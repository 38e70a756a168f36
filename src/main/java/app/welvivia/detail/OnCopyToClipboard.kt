/*
 * QuavoMexDetailEvent carrying one text value; equal texts give equal events.
 */
package app.welvivia.detail

import app.historydetail.QuavoMexDetailEvent

data class OnCopyToClipboard(val text: String) : QuavoMexDetailEvent()
