/*
 * When invoked, emits the given int as a static input param into a BackgroundPropertyState's
 * imageScaleType flow.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope

internal class IntStateSetterLambdaO(private val owner: BackgroundPropertyState, private val value: Int) {
    suspend fun invoke() {
        owner.imageScaleType.emit(inputParam(ZPScope.Static, value))
    }
}
