/*
 * Value type holding an animation's duration and delay in milliseconds, its curve and optional
 * extra options. Equality and hashing use all four fields, so two specs built with the same values
 * are interchangeable as map keys.
 */
package app.animation2


public class AnimationSpec2(
  public val durationMs: kotlin.Long,
  public val delayMs: kotlin.Long,
  public val curve: AnimationCurve,
  public val options: AnimationOptions2?,
) {
  public override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is AnimationSpec2) return false

    if (this.durationMs != other.durationMs) return false
    if (this.delayMs != other.delayMs) return false
    if (this.curve != other.curve) return false
    if (this.options != other.options) return false

    return true
  }

  /**
   * Folds each field in with the multiplier 31, in the same order equals checks them. A null
   * options contributes 0.
   */
  public override fun hashCode(): Int {
    var result = durationMs.hashCode()
    result = 31 * result + delayMs.hashCode()
    result = 31 * result + curve.hashCode()
    result = 31 * result + (options?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): kotlin.String =
    "ZPAnimationSpec(durationMs=$durationMs, delayMs=$delayMs, curve=$curve, options=$options)"
}
