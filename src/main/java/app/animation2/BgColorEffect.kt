/*
 * Pairs an animation spec with an optional target background color. Two effects are equal when
 * both their specs and their colors match.
 */
package app.animation2

import androidx.compose.ui.graphics.Color

public class BgColorEffect(
  public val spec: AnimationSpec2,
  public val color: Color?,
) {
  public override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is BgColorEffect) return false

    if (this.spec != other.spec) return false
    if (this.color != other.color) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = spec.hashCode()
    // A null color hashes as 0, so an effect without a color still hashes from its spec alone.
    result = 31 * result + (color?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): kotlin.String =
    "ZPBgColorEffect(spec=$spec, color=$color)"
}
