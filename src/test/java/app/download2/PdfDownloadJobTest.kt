package app.download2

import android.os.Looper
import java.io.File
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.loadingcontent.UiStateType

/**
 * A PDF downloaded on its screen (PdfDownloadContent's DownloadViewModel): loading while it downloads, the file
 * handed on once downloaded (the screen opens it and goes back); a failed download shown as an error, nothing opened.
 */
@RunWith(RobolectricTestRunner::class)
class PdfDownloadJobTest {

    @Test
    fun `a downloaded PDF is handed on, a failed download shown as an error`() {
        val pdf = File(RuntimeEnvironment.getApplication().cacheDir, "invoice.pdf")
        val opened = mutableListOf<File>()

        val downloaded = DownloadViewModel({ Result.success(pdf) }) { opened += it }
        val failed = DownloadViewModel({ Result.failure(IOException("no connection")) }) { opened += it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(pdf), opened)
        assertEquals(UiStateType.Loading, downloaded.state.value.state())
        assertEquals(UiStateType.Error, failed.state.value.state())
    }
}
