/*
 * Pushes one trajectory frame into shared Compose state and the Filament scene. The vehicle center
 * and angle are published first, so they still update when vertex or index data is missing and no
 * geometry is uploaded. Otherwise it builds a new position-only vertex buffer and a 16-bit index
 * buffer. Both are sized to the vertex count, and together they replace primitive 0 of the
 * renderer's entity.
 */
package geometry

import androidx.compose.runtime.MutableState
import com.google.android.filament.IndexBuffer
import com.google.android.filament.RenderableManager
import com.google.android.filament.VertexBuffer
import model.Bounds
import geometry.Renderer
import rpa.TrajectoryData
import u0.a0_2

suspend fun geometryUpdate(
    input: TrajectoryData,
    state: MutableState<Bounds>,
    sink: a0_2,
    rendererState: MutableState<Renderer>
) {
    state.value = input.centerVehiclePosition
    sink.g(input.vehicleAngle)
    val list = input.vertices
    val indexData = input.indexData
    val vertexData = input.vertexData
    if (list == null || indexData == null || vertexData == null) {
        return
    }
    val box = rendererState.value
    val count = list.size
    val defaultBox = Renderer.defaultBox
    val TRIANGLES = RenderableManager.PrimitiveType.TRIANGLES
    // A single vertex gives no geometry to upload
    if (count <= 1) {
        return
    }
    val vertexBufferBuilder = VertexBuffer.Builder()
        .bufferCount(1)
        .vertexCount(count)
    val vertexAttribute = VertexBuffer.VertexAttribute.POSITION
    // Positions are packed three-float vectors, so the stride is 12 bytes (3 × 4) from offset 0 in
    // buffer slot 0.
    val attribute = vertexBufferBuilder.attribute(
        vertexAttribute,
        0,
        VertexBuffer.AttributeType.FLOAT3,
        0,
        12
    )
    val engine = box.engine
    val vertexBuffer = attribute.build(engine)
    vertexBuffer.setBufferAt(engine, 0, vertexData)
    val indexBufferBuilder = IndexBuffer.Builder()
        .indexCount(count)
    // With USHORT, an index can only address vertices 0 to 65535.
    val indexType = IndexBuffer.Builder.IndexType.USHORT
    val indexBuffer = indexBufferBuilder
        .bufferType(indexType)
        .build(engine)
    indexBuffer.setBuffer(engine, indexData)
    val indexCount = indexBuffer.indexCount
    val renderableManager = engine.renderableManager
    val instanceManager = engine.renderableManager
    val entity = box.entity
    val instance = instanceManager.getInstance(entity)
    // The draw range starts at 0 and covers the buffer's indexCount, which is the vertex count.
    renderableManager.setGeometryAt(
        instance,
        0,
        TRIANGLES,
        vertexBuffer,
        indexBuffer,
        0,
        indexCount
    )
}
