/*
 * Finds or starts a thread named "GmsDynamite" in a "welroFen" thread group and hands out that
 * thread's context class loader, and also turns protocol lists into names or encoded bytes. The
 * loader getter is synchronized and keeps its results in two companion fields shared by all
 * callers. The thread it picks is cached first, then the loader it reads. Once a non-null loader
 * is stored, later calls return it without any search. Subclasses supply a loader name and
 * version.
 */
package welrofen

import B1.i_2
import B1.j
import B1.l_2
import B1.o_2
import android.os.Looper
import android.util.Log
import media.D_2
import io.g_2

abstract class WelroFenHelper {

	abstract val loaderName: String

	abstract val loaderVersion: String

	companion object {
		/**
		 * Stays null until a read returns a non-null loader, so each call until then repeats the
		 * lookup.
		 */
		@JvmField
		var classLoader: ClassLoader? = null

		/**
		 * Once this is set, later lookups skip the thread-group search and only read this thread's
		 * loader.
		 */
		@JvmField
		var thread: Thread? = null

		/**
		 * Names of the given protocols, leaving out HTTP/1.0.
		 */
		@JvmStatic
		fun protocolNames(protocols: List<D_2>): ArrayList<String> {
			// Example: [HTTP_1_0, HTTP_1_1] gives a one-element list holding the second protocol's
			// d value.
			val filtered = protocols.filter { it != D_2.HTTP_1_0 }
			val arrayList = ArrayList<String>(filtered.size)
			for (protocol in filtered) arrayList.add(protocol.d)
			return arrayList
		}

		/**
		 * Encodes ALPN protocol strings into a byte-array, each one prefixed by its length.
		 */
		@JvmStatic
		fun encodeProtocols(protocols: List<D_2>): ByteArray {
			val buf = g_2()
			for (name in protocolNames(protocols)) {
				buf.u0(name.length)
				buf.B0(name)
			}
			return buf.S(buf.e)
		}

		@JvmStatic
		fun buildRequest(resolver: j): l_2 {
			val call = i_2()
			call.c = o_2()
			val future = l_2(call)
			call.b = future
			call.a = resolver.javaClass

			// An exception from resolver.E is caught and passed to future.e.k, so this call does
			// not throw and future is still returned.
			try {
				val newRequest = resolver.E(call)
				if (newRequest != null) {
					call.a = newRequest
				}
			} catch (e: Exception) {
				future.e.k(e)
			}

			return future
		}

		/**
		 * Returns whether you run Dalvik VM.
		 */
		@JvmStatic
		val isDalvikVm: Boolean
			get() = "Dalvik" == System.getProperty("java.vm.name")

		/**
		 * Context class loader of the "GmsDynamite" thread, which is looked up
		 * in the "welroFen" thread group and started if it does not exist yet.
		 */
		@JvmStatic
		@get:Synchronized
		val dynamiteClassLoader: ClassLoader?
			get() {
				// The getter's lock keeps concurrent callers from running this search at the same
				// time and starting two threads.
				if (classLoader == null) {
					var current = thread
					var loader: ClassLoader? = null
					if (current == null) {
						val tg = Looper.getMainLooper().thread.threadGroup
						if (tg != null) {
							synchronized(Void::class.java) {
								try {
									// Only as many slots as activeGroupCount reported are scanned.
									var count = tg.activeGroupCount()
									val groups = arrayOfNulls<ThreadGroup>(count)
									tg.enumerate(groups)
									var tgv3: ThreadGroup? = null
									var i = 0
									while (i < count) {
										if ("welroFen" == groups[i]!!.name) {
											tgv3 = groups[i]
											break
										}
										i++
									}
									// Without a matching group, a new "welroFen" group is
									// made under the main thread's group.
									val newTg = tgv3 ?: ThreadGroup(tg, "welroFen")
									count = newTg.activeCount()
									val curThreadV3 = arrayOfNulls<Thread>(count)
									newTg.enumerate(curThreadV3)
									var curThread: Thread? = null
									i = 0
									while (i < count) {
										if ("GmsDynamite" == curThreadV3[i]!!.name) {
											curThread = curThreadV3[i]
											break
										}
										i++
									}
									if (curThread != null) {
										current = curThread
									} else {
										val created = WelroFenThread(newTg, "GmsDynamite")
										current = created
										created.contextClassLoader = null
										created.start()
									}
								} catch (ad: SecurityException) {
									// If this is thrown before a thread is chosen, current stays
									// null, thread is stored as null, and the next call searches
									// again.
									Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + ad.message)
								}
							}
						}

						thread = current
					}

					val lockThread = current
					if (lockThread != null) {
						synchronized(lockThread) {
							try {
								loader = lockThread.contextClassLoader
							} catch (e: SecurityException) {
								Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
							}
						}
					}

					// A null loader is stored as null.
					classLoader = loader
				}

				return classLoader
			}
	}
}
