/*
 * Routes a two-argument call to one of seven actions chosen by kind, casting the stored target and
 * both arguments to the types each action needs. Kind 0 stores a list's text under a key in a map,
 * and kind 1 forwards a key and list to the target. Kind 2 dispatches a built action on a screen
 * view model. Kinds 3 and 4 set a value on a message builder through reflection, and kind 5 passes
 * a coordinate pair. Any other kind compares two transition states. Only the last branch returns a
 * Boolean; the rest return Unit.
 */
package app.http

import androidx.compose.animation.EnterExitState
import androidx.lifecycle.viewModelScope
import app.actions.ActionFactory
import app.platform.actions.ActionCallback2
import app.screen2.ScreenViewModel
import com.google.android.gms.maps.model.LatLng
import com.squareup.wire.Message
import com.zoho.desk.platform.proto.ui.item.ZPAction
import D0.U0_2
import e4.j_2
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.HashMap
import ui.events.EventKey
import y.F_2

class ArgsDispatchLambda(private val kind: Int, private val target: Any) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Every square bracket is stripped from the list's text, so key "tags" with [a, b]
                // maps to "a, b", and an empty list maps to an empty string.
                val key = p1 as String
                val list = p2 as List<Any>
                // List's string form without its surrounding brackets
                val body = list.toString().replace("[", "").replace("]", "")
                (target as HashMap<String, String?>)[key] = body
                Unit
            }
            1 -> {
                (target as U0_2).m(p1 as String, p2 as List<String>)
                Unit
            }
            2 -> {
                val action = p1 as ZPAction?
                val context = p2 as HashMap<String, String>
                val receiver = target as ScreenViewModel
                // A fresh callback bound to this view model is built on every call, and the action
                // is created in the view model's coroutine scope and tagged with the default event
                // before dispatch.
                val actionCallback = ActionCallback2(
                    1,
                    receiver,
                    ScreenViewModel::class.java,
                    "getStateVariable",
                    "getStateVariable(Lcom/zoho/platform/data/state/StateVariable;)Lcom/zoho/platform/data/state/StateData;",
                    0,
                    13,
                )
                receiver.dispatchAction(
                    ActionFactory.create(
                        action,
                        actionCallback,
                        receiver.viewModelScope,
                    ).withEvent(EventKey.DEFAULT),
                    context,
                )
                Unit
            }
            3 -> {
                // The builder is the reflective receiver and p2 the single argument; a mismatched
                // type surfaces as a reflection exception.
                val builder = p1 as Message.Builder<*, *>
                (target as Method).invoke(builder, p2)
                Unit
            }
            4 -> {
                val builder = p1 as Message.Builder<*, *>
                (target as Field).set(builder, p2)
                Unit
            }
            5 -> {
                // Any Number is accepted and widened to Double, so integer coordinates such as 12
                // and 77 become 12.0 and 77.0.
                val lat = (p1 as Number).toDouble()
                val lng = (p2 as Number).toDouble()
                (target as j_2).b(LatLng(lat, lng))
                Unit
            }
            else -> {
                val initial = p1 as EnterExitState?
                val target = p2 as EnterExitState?
                val receiver = this.target as F_2
                // Only a PostExit-to-PostExit pair yields the negated flag read from the target;
                // every other pair, including nulls, gives false.
                if (initial == EnterExitState.PostExit && target == EnterExitState.PostExit) {
                    !receiver.a.e
                } else {
                    false
                }
            }
        }
    }
}
