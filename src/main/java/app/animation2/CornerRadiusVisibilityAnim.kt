/*
 * Holds the optional corner-radius effects for entering and leaving. Equality checks the enter
 * side and then the exit side.
 */
package app.animation2

public class CornerRadiusVisibilityAnim(
  public val enter: CornerRadiusEffect?,
  public val exit: CornerRadiusEffect?,
) {
  public override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is CornerRadiusVisibilityAnim) return false

    if (this.enter != other.enter) return false
    if (this.exit != other.exit) return false

    return true
  }

  public override fun hashCode(): Int {
    // A null side counts as 0, so an object with only exit set hashes from exit alone.
    var result = enter?.hashCode() ?: 0
    result = 31 * result + (exit?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): kotlin.String =
    "ZPCornerRadiusVisibilityAnim(enter=$enter, exit=$exit)"
}
