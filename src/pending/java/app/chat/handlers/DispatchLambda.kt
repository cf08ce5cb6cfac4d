/*
 * Adapts one stored function to a single-argument callback: an integer kind decides how the
 * argument is cast, what reaches the function and what runs around the call. The delegate's arity
 * must match the kind, since invoke casts it and a mismatch fails at runtime.
 */
package app.chat.handlers

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.node.K_2
import app.anim.AnimationFrame
import app.anim.VectorConversions
import app.config.DefaultConfig
import app.create.CreateScope
import app.http.ClientConfigurer
import app.packing.packInts
import app.platform.model.ActionData
import app.snapshots.IdSet
import app.snapshots.Revision
import app.snapshots.lock
import app.snapshots.openIds
import app.util3.PixelOffset
import app.util3.PixelSize

/** One-argument callback whose behaviour is selected by [kind]; [delegate] is the wrapped function. */
class DispatchLambda : (Any?) -> Any? {
  /**
   * Values outside 0 to 12 take the last branch.
   */
  val kind: Int
  val delegate: Function<*>

  constructor(kind: Int, delegate: (Any?) -> Any?) {
    this.kind = kind
    this.delegate = delegate
  }

  /**
   * Fixed to kind 2, the only branch calling the delegate with no argument.
   */
  constructor(delegate: () -> Any?) {
    kind = 2
    this.delegate = delegate
  }

  /**
   * For kinds 0, 1 and 12, which pass two arguments.
   */
  constructor(delegate: (Any?, Any?) -> Any?, kind: Int) {
    this.kind = kind
    this.delegate = delegate
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any? {
    when (kind) {
      0 -> {
        // Passes the horizontal movement, then consumes the change; kind 1 does the same with the
        // vertical movement.
        value as PointerInputChange
        (delegate as (Any?, Any?) -> Any?)(value, value.positionChange().x)
        value.consume()
        return Unit
      }

      1 -> {
        value as PointerInputChange
        (delegate as (Any?, Any?) -> Any?)(value, value.positionChange().y)
        value.consume()
        return Unit
      }

      2 -> {
        return (delegate as () -> Any?)()
      }

      3 -> {
        value as ActionData
        (delegate as (Any?) -> Any?)(value)
        return Unit
      }

      4 -> {
        // Defaults run before the delegate here; kind 6 runs them after.
        value as CreateScope
        DefaultConfig.createDefaults(value)
        (delegate as (Any?) -> Any?)(value)
        return Unit
      }

      5 -> {
        // Integer division truncates: 2_500_000 becomes 2.
        val delayMillis = (value as Number).toLong() / 1_000_000L
        return (delegate as (Any?) -> Any?)(delayMillis)
      }

      6 -> {
        value as ClientConfigurer
        (delegate as (Any?) -> Any?)(value)
        DefaultConfig.clientDefaults(value)
        return Unit
      }

      7 -> {
        value as IdSet
        // The returned revision's id is added to openIds while holding lock, so the
        // read-and-replace happens under it.
        val revision = (delegate as (Any?) -> Any?)(value) as Revision
        synchronized(lock) {
          openIds = openIds.including(revision.id)
        }
        return revision
      }

      8 -> {
        value as K_2
        (delegate as (Any?) -> Any?)(value)
        value.b()
        return Unit
      }

      9 -> {
        value as ActionData
        (delegate as (Any?) -> Any?)(value)
        return Unit
      }

      10 -> {
        // Width is the upper 32 bits of the packed size; the delegate's result becomes the
        // offset's first component, with 0 as the second.
        val width = ((value as PixelSize).packedValue shr 32).toInt()
        val offsetX = (delegate as (Any?) -> Any?)(width) as Number
        return PixelOffset(packInts(offsetX.toInt(), 0))
      }

      11 -> {
        val width = ((value as PixelSize).packedValue shr 32).toInt()
        val offsetX = (delegate as (Any?) -> Any?)(width) as Number
        return PixelOffset(packInts(offsetX.toInt(), 0))
      }

      12 -> {
        val frame = value as AnimationFrame
        val current = frame.valueState.value
        val velocity = VectorConversions.fromVector(frame.velocityVector)
        (delegate as (Any?, Any?) -> Any?)(current, velocity)
        return Unit
      }

      else -> {
        // Unlike kind 5, the number is passed unscaled as a Long.
        val delayMillis = (value as Number).toLong()
        return (delegate as (Any?) -> Any?)(delayMillis)
      }
    }
  }
}
