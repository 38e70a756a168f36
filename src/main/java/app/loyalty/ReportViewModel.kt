package app.loyalty

/**
 * Programme content for the profile reports.
 */
class ReportViewModel(val repository: ContentRepository)
