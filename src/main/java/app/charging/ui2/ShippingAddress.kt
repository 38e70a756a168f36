package app.charging.ui2

/** The section of the departure timers screen that the user picked (the states' selected subsection). */
typealias ShippingAddress = ScreenSection
