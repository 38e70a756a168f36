package network

import retrofit2.Retrofit

/**
 * One backend API of type [T] (a Retrofit interface), created from the app's Retrofit on first use.
 */
class ApiClient<T : Any>(private val retrofit: Retrofit, private val service: Class<T>) {
    private val instance: T by lazy { retrofit.create(service) }

    fun api(): T = instance
}
