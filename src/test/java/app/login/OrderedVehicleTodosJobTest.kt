package app.login

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.remote.ApiRequester
import app.loader.Loader
import app.testing.SignedInStandIn
import app.ui10.toTodoDetailUrlResId
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.VehicleInformationApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.R

/**
 * The ordered car's to-dos: before the handover the user sees what to see to (insurance, accessories, ...) for the
 * user's country, each with a link to the country's page about it.
 */
@RunWith(RobolectricTestRunner::class)
class OrderedVehicleTodosJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the ordered car's to-dos are the user's country's, each linking to its page`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(VehicleInformationApi::class.java)
        val source = TokenPair(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        })
        val account = BackendStandIn.state.accounts.first()
        val order = BackendStandIn.state.orderedVehicles.getValue(account.id).first()
        val context = ApplicationProvider.getApplicationContext<Context>()

        val todos = TodoSearchSource(source, order.commissionId)().body()!!.todos
        assertTrue(todos.isNotEmpty())
        todos.forEach { todo ->
            assertTrue(todo.titleKey.endsWith("_" + account.country!!.lowercase()))
            // Each link key is one the app pins a page for, not the "not available" fallback
            val links = todo.urlKeys!!.map { it.toTodoDetailUrlResId() }
            assertTrue(links.none { it == R.string.not_available })
            assertTrue(links.all { context.getString(it).startsWith("https://") })
        }
        // A key the app pins no page for shows the "not available" text
        assertEquals("Not available", context.getString("todo_detail_unknown".toTodoDetailUrlResId()))

        assertEquals(404, TodoSearchSource(source, "CM-UNKNOWN")().code())
    }
}
