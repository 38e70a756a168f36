package app.servicedetail

/** The service detail selection (the selected category: a detail or an id) as the service detail load names its source. */
typealias ServiceDetailIdSource = SelectedCategoryProducer
