package app.strings

/** The strings a view model is given under this name (app.fuelstation.NoticeViewModel); app.resources.ResourceStringProvider reads them. */
interface StringProvider
