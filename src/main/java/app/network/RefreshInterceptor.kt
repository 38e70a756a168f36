package app.network

/** The interceptor built on the demo-mode refresh action (RequestBridgeInterceptor's kind 0). */
internal typealias RefreshInterceptor = RequestBridgeInterceptor
