package app.analytics3

import app.screens2.ScreenTitles

/** The name under which analytics tracks the screen of [kind]: its screen title (null for the kinds that are not screens). */
fun trackingName(kind: ActionKind): String? = with(ScreenTitles) { kind.screenTitle }
