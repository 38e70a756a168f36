/*
 * Gathers unrelated helpers in one object: a layout wrapper with a fixed measure policy, an
 * encoder helper that writes null for non-nullable serializers, and a cache that keeps one
 * FrameworkSQLiteDatabase wrapper in a DBRefHolder while the database matches. hostAndroidView
 * ties Compose state to a DialogWrapper. It creates the wrapper once per view and density, shows
 * it in a DisposableEffect and disposes it there too. After each recomposition it pushes the
 * latest callback, properties and layout direction into the wrapper.
 */
package app.compose.util

import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.DBRefHolder
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import java.util.UUID

/**
 * 通用辅助函数：对话框宿主与其内容布局、可空值序列化、数据库包装。
 */
object ComposeUtils {

    /**
     * 内容容器：
     * 以对话框布局的测量策略渲染传入的可组合内容。
     * 该组件本身不关心具体状态类型，仅透传 UI。
     */
    @Composable
    fun contentBox(
        modifier: Modifier,
        content: @Composable () -> Unit
    ) {
        // Measuring is left entirely to the shared policy object; the wrapper keeps no state of
        // its own.
        Layout(content = content, modifier = modifier, measurePolicy = A1.j.b)
    }

    /**
     * 序列化辅助：将可空类型与不可空类型的序列化差异进行统一封装。
     *
     * @param encoder 序列化编码器。
     * @param serializer 目标类型的序列化策略（可能是可空或不可空）。
     * @param value 要编码的数据对象。
     *
     * 逻辑：
     *  - 若序列化器本身为可空类型，则直接调用 encodeSerializableValue；
     *  - 若为不可空类型，则 value != null 时编码该值，否则编码 null。
     */
    @OptIn(ExperimentalSerializationApi::class)
    fun encodeNullableSerializable(
        encoder: Encoder,
        serializer: SerializationStrategy<Any?>,
        value: Any?
    ) {
        // The descriptor decides: a nullable serializer gets the value as is, null included, and
        // handles null itself.
        if (serializer.descriptor.isNullable) {
            encoder.encodeSerializableValue(serializer, value)
        } else {
            if (value != null) {
                encoder.encodeSerializableValue(serializer, value)
            } else {
                // Example: a non-nullable serializer with value null writes encodeNull and never
                // calls the serializer.
                encoder.encodeNull()
            }
        }
    }

    /**
     * 数据库包装：统一获取并缓存 FrameworkSQLiteDatabase。
     *
     * @param refHolder 用于持有当前连接包装的 DBRefHolder。
     * @param sqLiteDatabase 需要包装的 SQLiteDatabase 实例。
     *
     * 逻辑：
     *  - 如果当前没有包装或传入的 database 与缓存不同，则新建包装并写回到 refHolder；
     *  - 否则复用已有包装。
     */
    fun getDatabaseWrapper(
        refHolder: DBRefHolder,
        sqLiteDatabase: SQLiteDatabase
    ): FrameworkSQLiteDatabase {
        val existing = refHolder.db
        // != compares with equals on the delegate; if the holder is empty or holds another
        // database, a new wrapper replaces it, so repeated calls with the same database return one
        // shared instance.
        return if (existing == null || existing.delegate != sqLiteDatabase) {
            val wrapper = FrameworkSQLiteDatabase(sqLiteDatabase)
            refHolder.db = wrapper
            wrapper
        } else existing
    }

    /**
     * Android 对话框宿主：
     * 创建并缓存承载内容的对话框窗口，随组合显示，离开组合时关闭，
     * 每次重组时同步关闭回调、属性与布局方向。
     */
    @Composable
    fun hostAndroidView(
        onDismissRequest: () -> Unit,
        popupConfig: DialogProperties,
        content: @Composable () -> Unit
    ) {
        val view = LocalView.current
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current

        // The parent context lets the dialog's composition see this caller's composition locals.
        val compositionContext = rememberCompositionContext()
        // rememberUpdatedState lets the content lambda, installed only once below, always call the
        // newest content without rebuilding the dialog.
        val currentContent by rememberUpdatedState(content)

        // 按 view 与 density 创建并缓存对话框宿主
        val parentComposition = compositionContext
        // rememberSaveable keeps the same id across saved-state restoration, so a rebuilt wrapper
        // reuses it.
        val popupId = rememberSaveable { UUID.randomUUID() }

        // Keyed only on view and density: a new layoutDirection, onDismissRequest or popupConfig
        // does not rebuild the wrapper and reaches it through updateParameters below.
        val hostedPopup = remember(view, density) {
            DialogWrapper(
                onDismissRequest,
                popupConfig,
                view,
                layoutDirection,
                density,
                popupId
            ).apply {
                setContent(parentComposition) { currentContent() }
            }
        }

        // Keyed on the wrapper, so when view or density changes, the old wrapper is dismissed and
        // disposed before the new one is shown; leaving composition disposes it the same way.
        DisposableEffect(hostedPopup) {
            hostedPopup.show()
            onDispose {
                // The window is dismissed first, then disposeComposition releases the hosted
                // content.
                hostedPopup.dismiss()
                hostedPopup.disposeComposition()
            }
        }

        // Runs after every successful recomposition, so the cached wrapper always holds the
        // current callback, properties and direction.
        SideEffect {
            hostedPopup.updateParameters(
                onDismissRequest = onDismissRequest,
                properties = popupConfig,
                layoutDirection = layoutDirection
            )
        }
    }
}
