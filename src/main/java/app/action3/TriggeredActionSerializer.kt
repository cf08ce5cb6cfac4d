/*
 * Converts each TriggerSource to and from a JSON object whose "type" string names the variant.
 * serialize builds that object by hand and writes it as one element, and deserialize reads the
 * whole object back and switches on "type". UserInteractionAction adds a nested interactionType,
 * handled by InteractionTypeV2Serializer, and a key. CustomAction adds triggeredMethodId, and
 * every other variant is the type string alone. Both directions fail with IllegalStateException
 * outside the JSON format.
 */
package app.action3

import app.action3.TriggerModel.CustomAction
import app.action3.TriggerModel.TriggerSource
import app.action3.TriggerModel.TriggeredActionType.AppStart
import app.action3.TriggerModel.TriggeredActionType.ListBinderMethod
import app.action3.TriggerModel.TriggeredActionType.ListViewLoadMore
import app.action3.TriggerModel.TriggeredActionType.MethodToMethodCall
import app.action3.TriggerModel.TriggeredActionType.OnSubscribeActionResult
import app.action3.TriggerModel.TriggeredActionType.PageBinderBinding
import app.action3.TriggerModel.TriggeredActionType.ScreenLoad
import app.action3.TriggerModel.TriggeredActionType.TabViewBinderBinding
import app.action3.TriggerModel.TriggeredActionType.Unknown
import app.action3.TriggerModel.UserInteractionAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object TriggeredActionSerializer : KSerializer<TriggerSource> {
    /**
     * The descriptor declares no elements because the object's keys are written directly as JSON
     * rather than through element encoding.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("TriggeredActionV2") { }

    override fun serialize(encoder: Encoder, value: TriggerSource) {
        val jsonEncoder = encoder as? JsonEncoder ?: error("This serializer only works with JSON format")
        val jsonElement = when (value) {
            is UserInteractionAction -> buildJsonObject {
                put("type", JsonPrimitive("UserInteraction"))
                // The nested value goes through the same Json instance, so that instance's
                // configuration also applies to interactionType.
                put("interactionType", jsonEncoder.json.encodeToJsonElement(InteractionTypeV2Serializer,value.interactionType))
                put("key", JsonPrimitive(value.key))
            }
            is CustomAction -> buildJsonObject {
                put("type", JsonPrimitive("CustomAction"))
                put("triggeredMethodId", JsonPrimitive(value.triggeredMethodId))
            }
            // This when is an expression with no else branch, so every TriggerSource case must be
            // listed, and a new subtype needs a branch here and a matching string in deserialize.
            AppStart -> buildJsonObject {
                put("type", JsonPrimitive("AppStart"))
            }
            ScreenLoad -> buildJsonObject {
                put("type", JsonPrimitive("ScreenLoad"))
            }
            Unknown -> buildJsonObject {
                put("type", JsonPrimitive("Unknown"))
            }
            // These type strings, spaces and hyphens included, must match the strings in
            // deserialize exactly, or a round trip decodes as Unknown.
            MethodToMethodCall -> buildJsonObject {
                put("type", JsonPrimitive("Method-to-Method call"))
            }
            ListViewLoadMore -> buildJsonObject {
                put("type", JsonPrimitive("ListView LoadMore"))
            }
            OnSubscribeActionResult -> buildJsonObject {
                put("type", JsonPrimitive("On Subscribe Action Result"))
            }
            ListBinderMethod -> buildJsonObject {
                put("type", JsonPrimitive("ListBinder-Method"))
            }
            PageBinderBinding -> buildJsonObject {
                put("type", JsonPrimitive("PageBinder-Binding"))
            }
            TabViewBinderBinding -> buildJsonObject {
                put("type", JsonPrimitive("TabViewBinder-Binding"))
            }
        }
        jsonEncoder.encodeJsonElement(jsonElement)
    }

    override fun deserialize(decoder: Decoder): TriggerSource {
        val jsonDecoder = decoder as? JsonDecoder ?: error("This serializer only works with JSON format")
        // jsonObject throws IllegalArgumentException when the element is not a JSON object.
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject
        // A missing "type" gives null, which reaches the else branch; a "type" that is an object
        // or array throws instead.
        val type = jsonObject["type"]?.jsonPrimitive?.content
        // Example: {"type":"ListView LoadMore"} decodes to ListViewLoadMore and {"type":"Foo"} to
        // Unknown. A CustomAction without triggeredMethodId gets "", while a UserInteraction
        // without interactionType or key fails with IllegalStateException.
        return when (type) {
            "UserInteraction" -> UserInteractionAction(
                interactionType = jsonDecoder.json.decodeFromJsonElement(
                    InteractionTypeV2Serializer,
                    jsonObject["interactionType"] ?: error("Missing interactionType element")
                ),
                key = jsonObject["key"]?.jsonPrimitive?.content ?: error("Missing key"))

            "CustomAction" -> CustomAction(jsonObject["triggeredMethodId"]?.jsonPrimitive?.content ?: "")
            "AppStart" -> AppStart
            "ScreenLoad" -> ScreenLoad
            "Unknown" -> Unknown
            "Method-to-Method call" -> MethodToMethodCall
            "ListView LoadMore" -> ListViewLoadMore
            "On Subscribe Action Result" -> OnSubscribeActionResult
            "ListBinder-Method" -> ListBinderMethod
            "PageBinder-Binding" -> PageBinderBinding
            "TabViewBinder-Binding" -> TabViewBinderBinding
            else -> Unknown
        }
    }
}
