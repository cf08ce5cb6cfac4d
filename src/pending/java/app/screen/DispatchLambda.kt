/*
 * Packs several unrelated callbacks into one function object. The four untyped captures are cast
 * to whatever types the branch for switchingId expects, and invoke runs that branch. Most branches
 * launch or call into other code and return Unit. Id 1 returns true, id 3 returns a new text-field
 * state, and id 4 returns an R3_2 built from the captures. Ids without their own branch, such as 5
 * to 7, fall to the last one.
 */
package app.screen

import P8.f0_2
import U0.b_2
import Y0.u_2
import Y0.w_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.R3_2
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.internal.S
import androidx.compose.material3.internal.W_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.n_2
import androidx.compose.ui.text.input.p_2
import androidx.compose.ui.unit.LayoutDirection
import app.actions.ActionCallback
import app.cardlist.ListNode
import app.cardlist.ListScreenBundle
import com.zoho.gc.chat.ChatState
import app.ui.lazylist.LoadStateUpdater
import app.ui.lazylist.LoadingCoroutine
import app.liststate.ListScreenState
import app.maps.ui.MapScreenState
import app.maputil.updateMapState
import app.pager.PagerParams
import app.ui.binding.AnimationSource
import com.zoho.bm.usecases.MessageUpdateLambda
import com.zoho.desk.asap.asap_community.databinders.AddEditTopicBinder
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import z.G_2
import z.H_2
import z.e0_2

class DispatchLambda(
    private val `$receiver`: Any?,
    private val `$d`: Any?,
    private val `$repository`: Any?,
    private val `$scope`: Any?,
    private val `$switchingId`: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // A capture of the wrong type for the chosen id fails with a ClassCastException at its
        // cast.
        when (`$switchingId`) {
            0 -> {
                val useCase = `$scope` as MessageUpdateLambda
                val animatable = `$d` as Animatable<Float, AnimationVector1D>
                val scope = `$receiver` as CoroutineScope
                val sheet = `$repository` as AnimationSource
                // Launches the swipe dismiss in the captured scope and passes that same scope on
                // for the dismiss use case.
                scope.launch { SwipeDismissCoroutine(animatable, sheet, scope, useCase).run() }
                return Unit
            }
            1 -> {
                // The action callback fires only when the pager params are not enabled; the code
                // below runs either way.
                if (!(`$receiver` as PagerParams).isEnabled) {
                    (`$d` as ActionCallback).invoke()
                }
                val imeAction = (`$repository` as n_2).d
                // The ChatState target, if there is one, receives e(Unit) unless p_2.a matches the
                // value read from n_2 against 7 or 8.
                if (!p_2.a(imeAction, 7) && !p_2.a(imeAction, 8)) {
                    val target = (`$scope` as ChatState).target()
                    if (target != null) {
                        (target as f0_2).e(Unit)
                    }
                }
                return true
            }
            2 -> {
                (`$receiver` as w_2).e(`$d` as () -> Unit, `$repository` as u_2, `$scope` as LayoutDirection)
                return Unit
            }
            3 -> {
                // A null date, or a null result from S.a, gives empty text.
                val date = `$receiver` as Long?
                val text = if (date != null) {
                    (`$d` as S).a(date, (`$repository` as W_2).c, `$scope` as Locale) ?: ""
                } else {
                    ""
                }
                // The text is wrapped in a fresh MutableState with the cursor at the start.
                return mutableStateOf(TextFieldValue(text = text, selection = TextRange(0, 0)))
            }
            4 -> {
                return R3_2(
                    `$receiver` as SwipeToDismissBoxValue,
                    `$d` as b_2,
                    `$repository` as (Any?) -> Any?,
                    `$scope` as (Any?) -> Any?
                )
            }
            // Ids 8 and 9 start their loaders on Dispatchers.IO in the captured scope and pass
            // null as the last argument.
            8 -> {
                (`$receiver` as CoroutineScope).launch(
                    Dispatchers.IO,
                    block = LoadingCoroutine(`$d` as ListScreenState, `$repository` as ListScreenBundle, `$scope` as MutableState<Boolean>, null)
                )
                return Unit
            }
            9 -> {
                (`$receiver` as CoroutineScope).launch(
                    Dispatchers.IO,
                    block = LoadStateUpdater(`$d` as ListScreenState, `$repository` as ListNode, `$scope` as MutableState<Int?>, null)
                )
                return Unit
            }
            10 -> {
                // The Boolean is read once here, so updateMapState gets its value at invoke time
                // rather than the state itself.
                val flag = (`$d` as MutableState<Boolean>).value
                updateMapState(`$receiver` as MapScreenState, flag, `$repository` as Float?, `$scope` as Float?)
                return Unit
            }
            else -> {
                // Fields a and b are compared with, then set to, the captured start and end. For
                // example, with a = 0 and b = 1, captures of 0 and 1 leave everything untouched,
                // while a target of 2 rebuilds e.
                val animationState = `$d` as H_2
                val current = animationState.a
                val initial = `$receiver` as Number
                val target = `$repository` as Number
                // Restart the animation only when the start or end value changed
                if (initial != current || target != animationState.b) {
                    animationState.a = initial
                    animationState.b = target
                    animationState.e = e0_2(`$scope` as G_2, animationState.c, initial, target, null)
                    animationState.i.b.setValue(true)
                    animationState.f = false
                    animationState.g = true
                }
                return Unit
            }
        }
    }
}
