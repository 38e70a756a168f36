package app.design

/**
 * An entry of a content list (ChargingScreens2.ContentItemView): a text or an action row; both carry
 * the optional label and icon of [app.textfield.Item].
 */
typealias ContentItem = app.textfield.Item
