package app.ui10

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodoDetailUrlsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun todoKeyOpensItsPinnedLink() {
        val id = "todo_detail_insurance_url_cz".toTodoDetailUrlResId()
        assertEquals(2131890035, id)
        assertEquals("https://www.example/todo/insurance/cz", context.getString(id))
    }

    @Test
    fun unknownTodoKeyFallsBackToTheNotAvailableText() {
        val id = "todo_detail_unknown".toTodoDetailUrlResId()
        assertEquals(2131886635, id)
        assertEquals("Not available", context.getString(id))
    }
}
