package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope

// Emits the int value as a static input param into the owner's state.
internal class IntStateSetterLambda(
    private val owner: ImagePropertyLiveState,
    private val value: Int,
) {
    /**
     * Must be called from a coroutine because emit is a suspending call. The value is wrapped with
     * ZPScope.Static before emitting.
     */
    suspend fun invoke() {
        owner.scaleTypeState.emit(inputParam(ZPScope.Static, value))
    }
}
