/*
 * Describes what started a method run: a user interaction with a key, a call from a named custom
 * method, or one of the fixed trigger kinds in TriggeredActionType.
 */
package app.action3

import com.zoho.platform.common.InteractionTypeV2

object TriggerModel {
    sealed interface TriggerSource

    class UserInteractionAction(val interactionType: InteractionTypeV2, val key: String) : TriggerSource

    class CustomAction(val triggeredMethodId: String) : TriggerSource

    /**
     * The kinds are singletons, so they compare by identity; invokeMethod passes Unknown.
     */
    sealed class TriggeredActionType : TriggerSource {
        object AppStart : TriggeredActionType()
        object ScreenLoad : TriggeredActionType()
        object Unknown : TriggeredActionType()
        object MethodToMethodCall : TriggeredActionType()
        object ListViewLoadMore : TriggeredActionType()
        object OnSubscribeActionResult : TriggeredActionType()
        object ListBinderMethod : TriggeredActionType()
        object PageBinderBinding : TriggeredActionType()
        object TabViewBinderBinding : TriggeredActionType()
    }
}
