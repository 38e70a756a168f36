/*
 * Supplies theme values from composition locals, a screen layout whose toolbar shrinks as its
 * content scrolls, and conversion of Kotlin KType values into java.lang.reflect.Type objects. In
 * the layout, one ScrollState is shared: the content column scrolls it, and the toolbar reads its
 * offset to update its saved sizes, which then set the toolbar height and title padding. In the
 * reflection part, toJavaType yields a type variable, raw class, array form or parameterized type.
 * parameterizedTypeOf and projectionToType map the type arguments, recursing into outer classes
 * and producing wildcards for variance.
 */
package reflect.types

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import app.textfield.BackItem
import app.textfield.Toolbar
import modifiers.withToggle
import app.ui10.y5_2
import style.LocalAppColors
import style.LocalAppDimensions
import style.LocalAppTypography
import app.screens2.StyledText
import theme.LocalColors
import theme.LocalDimensions
import theme.LocalShapes
import theme.LocalTypography
import theme.ThemeColors
import theme.ThemeDimensions
import theme.ThemeIcons
import theme.ThemeSpacings
import toolbar.ToolbarSizes
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

abstract class AppTheme {
    companion object {
        @JvmField
        var sizeLocal: ThemeIcons? = null

        @JvmField
        var densityLocal: ThemeSpacings? = null

        /**
         * These four read the value supplied by the nearest provider of their composition local,
         * so they can only be called during composition.
         */
        @Composable
        fun currentColorsLocal(): ThemeColors = LocalColors.current

        @Composable
        fun currentShapesLocal(): ThemeIcons = LocalShapes.current

        @Composable
        fun currentTypographyLocal(): ThemeDimensions = LocalTypography.current

        @Composable
        fun currentDimensionsLocal(): ThemeSpacings = LocalDimensions.current

        /**
         * Box children draw in order, so the toolbar composed after the column paints over the
         * content scrolled beneath it.
         */
        @Composable
        public fun CollapsableToolbar(
            title: String,
            enableUpButton: Boolean = false,
            onBackClick: () -> Unit,
            content: @Composable () -> Unit
        ) {
            // Hoisted here so the scrolling column and the toolbar content see the same offset.
            val scrollState = rememberScrollState()

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.onSurface, RectangleShape)
            ) {
                // The top padding starts the content below the toolbar area instead of under it.
                Column(
                    modifier = androidx.compose.foundation.layout.a_2.f(
                        Modifier.fillMaxSize().verticalScroll(scrollState), 2
                    ).padding(top = ToolbarSizes.contentTopPadding)
                ) {
                    content()
                }
                CollapsableToolbarContent(title, enableUpButton, onBackClick, scrollState)
            }
        }

        /**
         * The caller must pass the ScrollState of the content, because its value is what drives
         * the toolbar sizes.
         */
        @Composable
        public fun CollapsableToolbarContent(
            title: String,
            enableUpButton: Boolean,
            onBackClick: () -> Unit,
            scrollState: ScrollState,
        ) {
            // The saver lets the sizes survive recreation, and a fresh ToolbarSizes is built only
            // when nothing was saved.
            val toolbarSizes = rememberSaveable(saver = ToolbarSizes.saver) {
                ToolbarSizes()
            }

            // Keying on the offset relaunches the effect for each new scroll value, so the sizes
            // follow every scroll step.
            LaunchedEffect(scrollState.value) {
                toolbarSizes.update(scrollState.value)
            }

            // A solid background over the current height hides the content scrolled under the
            // toolbar.
            Box(
                modifier = Modifier
                    .height(toolbarSizes.height.value)
                    .background(LocalAppColors.current.onSurface, RectangleShape)
            ) {
                Toolbar(backItem = BackItem(false, onBackClick))
                // Fixed-height title strip pinned to the bottom start of the box, so it moves up
                // as the box height changes.
                Box(
                    modifier = Modifier
                        .height(ToolbarSizes.titleHeight)
                        .padding(horizontal = LocalAppDimensions.current.medium)
                        .align(Alignment.BottomStart),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The start padding comes from the saved sizes, and the title is kept to one
                    // ellipsized line; the test tag lets UI tests find it.
                    StyledText(
                        text = title,
                        style = LocalAppTypography.current.headlineLarge,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = toolbarSizes.titlePadding.value)
                            .withToggle(enableUpButton)
                            .testTag("collapsable_toolbar_title"),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }

        /**
         * Kotlin lists an inner class's own arguments first, then its outer class's. For
         * Outer<A>.Inner<B> the list is [B, A], and Inner has one parameter, so [A] builds the
         * owner and [B] stays. If the list is shorter than the class's parameter count, subList
         * throws.
         */
        fun parameterizedTypeOf(c: Class<*>, arguments: List<KTypeProjection>): ParameterizedTypeImpl {
            val outerClass = c.declaringClass
            if (outerClass == null) {
                // A top-level class has no owner type.
                return ParameterizedTypeImpl(c, null, arguments.map(this::projectionToType))
            } else if (java.lang.reflect.Modifier.isStatic(c.modifiers)) {
                // It is a nested class.
                return ParameterizedTypeImpl(c, outerClass, arguments.map(this::projectionToType))
            } else {
                // It is an inner class.
                val inner = parameterizedTypeOf(outerClass, arguments.subList(c.typeParameters.size, arguments.size))
                // Recursion ends at a top-level or static nested class.
                return ParameterizedTypeImpl(c, inner, arguments.subList(0, c.typeParameters.size).map(this::projectionToType))
            }
        }

        /**
         * Null variance is a star projection; any other projection carries a non-null type, which
         * the !! relies on.
         */
        fun projectionToType(p: KTypeProjection): Type {
            val variance = p.variance ?: return WildcardTypeImpl.UNBOUNDED
            val t = p.type!!
            return when (variance) {
                KVariance.INVARIANT -> t.toJavaType(mostSpecific = true)
                // The constructor takes the upper bound first, so in-projections become lower
                // bounds and out-projections become upper bounds.
                KVariance.IN -> WildcardTypeImpl(null, t.toJavaType(mostSpecific = true))
                KVariance.OUT -> WildcardTypeImpl(t.toJavaType(mostSpecific = true), null)
            }
        }

        /**
         * Non-class types fall back to toString, which for the Impl types here returns their type
         * name.
         */
        fun typeToString(type: Type): String = when (type) {
            is Class<*> -> {
                if (type.isArray) {
                    // Yields the array class and then each nested component type, ending with the
                    // first non-array class.
                    val unwrap = generateSequence(type) { it.componentType }
                    (wu.j.t(unwrap) as Class<*>).name + xu.w_2.n(unwrap.count(), "[]")
                } else
                    type.name
            }
            else -> type.toString()
        }

        /**
         * Type parameters become TypeVariableImpl; any classifier that is neither a type parameter
         * nor a KClass is rejected.
         */
        fun KType.toJavaType(mostSpecific: Boolean): Type {
            val classifier = classifier
            if (classifier is KTypeParameter) {
                return TypeVariableImpl(classifier)
            }
            if (classifier !is KClass<*>) {
                throw UnsupportedOperationException("Unsupported type classifier: ${this}")
            }

            val c = if (mostSpecific) y5_2.g(classifier) else y5_2.f(classifier)
            val arguments = arguments
            // With no arguments the raw class alone describes the type.
            if (arguments.isEmpty()) {
                return c
            }
            return if (c.isArray) {
                // Check for generic arrays. E.g. Array<List<String>> cannot be represented as Class<*> in Java. If a method has a
                // parameter of this type, Java reflection requires us to use GenericArrayType.
                if (c.componentType.isPrimitive) {
                    // Sadly, there is an exceptional case: primitive array types. They are not generic types and Java reflection
                    // represents them simply as classes. E.g. IntArray is equivalent to int[], which is Class<*>, not a
                    // GenericArrayType.
                    return c
                }

                // Zero or several arguments on an array type throw instead of guessing the
                // element.
                val componentTypeArgument = arguments.singleOrNull() ?: throw IllegalArgumentException(
                    "kotlin.Array must have exactly one type argument: ${this}"
                )
                when (componentTypeArgument.variance) {
                    null, KVariance.INVARIANT -> c
                    KVariance.IN, KVariance.OUT -> {
                        // If the element converts to a plain class, the array class already
                        // describes it; otherwise a GenericArrayTypeImpl wraps the element.
                        val componentType = componentTypeArgument.type!!.toJavaType(mostSpecific = false)
                        if (componentType is Class<*>) c else GenericArrayTypeImpl(componentType)
                    }
                }
            } else {
                parameterizedTypeOf(c, arguments)
            }
        }
    }
}
