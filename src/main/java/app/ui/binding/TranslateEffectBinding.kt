/*
 * Collects the resolved inputs for a translate effect: whether it is enabled, the animation spec
 * handler, and the start and end offsets on each axis. Everything is resolved once, when the
 * binding is created.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.effects.createAnimationSpecHandler
import app.effects.evaluateBooleanParam
import app.effects.evaluateFloatParam
import app.ui.callbacks.ParamValue
import app.effects.AnimationSpecHandler
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.TranslateEffect
import kotlinx.coroutines.CoroutineScope

class TranslateEffectBinding(
  effect: ZPInputParam?,
  translateEffect: TranslateEffect,
  getStateVariable: (CardItem) -> ParamValue,
  coroutineScope: CoroutineScope
) : ContextSource {
  private val enabledState: ParamValue =
    evaluateBooleanParam(effect, getStateVariable)
  private val animationSpecState: AnimationSpecHandler =
    createAnimationSpecHandler(translateEffect.spec ?: AnimationSpec(), getStateVariable, coroutineScope)
  override fun isEnabled(): ParamValue = enabledState
  override fun getAnimationSpec(): AnimationSpecHandler = animationSpecState
  /**
   * An absent offset resolves to 0.0, so with no values set the effect starts and ends at zero on
   * both axes.
   */
  val fromX = evaluateFloatParam(translateEffect.fromX, 0.0f, getStateVariable)
  val toX = evaluateFloatParam(translateEffect.toX, 0.0f, getStateVariable)
  val fromY = evaluateFloatParam(translateEffect.fromY, 0.0f, getStateVariable)
  val toY = evaluateFloatParam(translateEffect.toY, 0.0f, getStateVariable)
}
