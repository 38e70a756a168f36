package api

/** The client of the backend's vehicle operations (a service and an operation, followed to its end). */
typealias ApiClient2 = app.api.ApiClient2
