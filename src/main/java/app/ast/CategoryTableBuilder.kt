/*
 * Fills table structures from a markdown AST; the variant set at construction decides what the
 * argument is and which nodes are read. Variant 0 descends to the first annotated node and then
 * its first group node, adding one cell per text node to a HeaterSource. Variant 1 adds one cell
 * per text-range node. Any other variant takes the first box node and, for each link node under
 * it, runs a variant-1 builder into a new HeaterSource that becomes one TableBuilder row.
 */
package app.ast

import C0.f_2
import app.ui.compose.AlertVariant
import app.ui.compose.HeaterSource
import app.ui.compose.TableBuilder
import app.ui9.mapSelectedBounds
import kotlin.jvm.internal.Lambda
import com.halilibo.richtext.markdown.node.AstNode as ObstacleArea

class CategoryTableBuilder(val item: ObstacleArea, val variant: Int) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (this.variant) {
            0 -> {
                val heater = p1 as HeaterSource
                val p = item.mapSelectedBounds(NodeFilter.isAnnotatedNode).firstOrNull()
                if (p != null) {
                    val p2 = p.mapSelectedBounds(NodeFilter.isGroupNode).firstOrNull()
                    if (p2 != null) {
                        p2.mapSelectedBounds(NodeFilter.isTextNode)
                            .forEach { text ->
                                        val builder = TableCellContent(text, 2)
                                        // Each cell is added by replacing the content with a new
                                        // AlertVariant holding the old items plus this one, so
                                        // cells keep node order.
                                        val dest1 = f_2(builder, true, -1584786501)
                                        heater.content = AlertVariant(heater.content.items + dest1)
                                    }
                    }
                }
            }
            1 -> {
                val heater = p1 as HeaterSource
                item.mapSelectedBounds(NodeFilter.isTextRangeNode)
                    .forEach { textRange ->
                        val builder = TableCellContent(textRange, 3)
                        val dest2 = f_2(builder, true, -314008657)
                        heater.content = AlertVariant(heater.content.items + dest2)
                    }
            }
            else -> {
                // A missing box node leaves the table unchanged.
                val table = p1 as TableBuilder
                item.mapSelectedBounds(NodeFilter.isBoxNode).firstOrNull()?.let { box ->
                    box.mapSelectedBounds(NodeFilter.isLinkNode)
                        .forEach { links ->
                            val builder = CategoryTableBuilder(links, 1)
                            val targetHeater2 = HeaterSource()
                            builder.invoke(targetHeater2)
                            table.rows.add(targetHeater2)
                        }
                }
            }
        }
    }
}
