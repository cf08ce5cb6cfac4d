package app.proto

import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPThemeColor

/**
 * colorKey is fixed per instance. A request override beats the theme's color, and an unknown theme
 * or missing key yields a TypedValue with a null color.
 */
class ThemeColorLambda(
    private val theme: ShadowProperties,
    private val colorKey: String
) : suspend (String, Map<String, ZPThemeColor>) -> TypedValue {

    /**
     * Resolves a theme color override and returns it as a [TypedValue].
     *
     * @param themeId            id of the desired theme
     * @param colorOverrides     color overrides specific to the request
     */
    override suspend operator fun invoke(
        themeId: String,
        colorOverrides: Map<String, ZPThemeColor>
    ): TypedValue {

        // Resolve the theme's colors, falling back to an empty map
        val baseColorMap =
            theme.radius[themeId]?.color ?: emptyMap()

        // Apply override if present, otherwise fallback to base theme
        val resolvedColor =
            colorOverrides[colorKey]
                ?: baseColorMap[colorKey]

        // Wrap resolved color into TypedValue
        return TypedValue(
            color = resolvedColor
        )
    }
}
