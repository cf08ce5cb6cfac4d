/*
 * When invoked, emits the given int as a static input param into a TextFieldRenderer's
 * alignmentState flow.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope

internal class IntStateSetterLambdaV(private val owner: TextFieldRenderer, private val value: Int) {
    suspend fun invoke() {
        owner.alignmentState.emit(inputParam(ZPScope.Static, value))
    }
}
