package app.ui.binding

import app.proto.ShadowProperties
import com.zoho.desk.platform.proto.type.ZPScope

// Emits the int value as a static input param into the owner's state.
private class IntStateSetterLambda(
    private val owner: ShadowProperties,
    private val value: Int,
) {
    /**
     * Must be called from a coroutine because emit is a suspending call. The value is wrapped with
     * ZPScope.Static before emitting.
     */
    suspend fun invoke() {
        owner.colorAnimation.emit(inputParam(ZPScope.Static, value))
    }
}
