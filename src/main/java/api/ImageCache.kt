package api

/** The network log's writer for the MQTT operation requests (DependencyDefinitions' definition 27, over the repository's insert handler). */
typealias ImageCache = asyncevent.CarStatus
