package app.wrapper2

import app.R
import app.textfield.ToolbarAction

/** The toolbar's actions of a screen that is only closed: one close action calling [onClick]. */
fun ActionItems(onClick: () -> Unit): List<ToolbarAction> = listOf(ToolbarAction(iconResId = R.drawable.ic_close, onClick = onClick))
