/*
 * Checks that a pattern item passes an argument for every Method-scoped input parameter of its
 * pattern. It throws at the first missing one, naming the item key, the parameter and the pattern
 * key. Parameters with any other scope are not checked.
 */
package app.ui2

import com.zoho.desk.platform.proto.app.UIPattern
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPPatternItem

class PatternArgumentValidator(
    private val patternItem: ZPPatternItem,
    private val pattern: UIPattern,
    private val item: ZPItem,
) {
    suspend operator fun invoke() {
        // Only membership is tested, so duplicate argument names do no harm.
        val argNames = patternItem.arguments.mapTo(ArrayList()) { it.argumentName }
        for (inputParam in pattern.inputParams) {
            if (inputParam.scope == ZPScope.Method && inputParam.name !in argNames) {
                throw Exception(
                    "`${item.key}` does not contain argument `${inputParam.name}` for `${patternItem.patternKey}`"
                )
            }
        }
    }
}
