/*
 * Holds the optional background-color effects for entering and leaving. Either side may be null,
 * and equality compares both sides.
 */
package app.animation2

public class BgColorVisibilityAnim(
  public val enter: BgColorEffect?,
  public val exit: BgColorEffect?,
) {
  public override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is BgColorVisibilityAnim) return false

    if (this.enter != other.enter) return false
    if (this.exit != other.exit) return false

    return true
  }

  public override fun hashCode(): Int {
    // With both sides null the hash is 0. Each present side is mixed in with the multiplier 31.
    var result = enter?.hashCode() ?: 0
    result = 31 * result + (exit?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): kotlin.String =
    "ZPBgColorVisibilityAnim(enter=$enter, exit=$exit)"
}
