package app.resources

/** The app's strings as the service licence texts read them: the same as [StringResource]. */
typealias PlatformResources = StringResource
