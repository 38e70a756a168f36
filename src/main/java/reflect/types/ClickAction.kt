package reflect.types

/** A screen's navigation callback: it takes what the screen hands on (the chosen tariff's request, say). */
typealias ClickAction = (Any?) -> Any?
