/*
 * Pairs an animation spec with an optional target corner radius. Equality and hashing cover both
 * fields, and a null radius hashes as 0.
 */
package app.animation2

public class CornerRadiusEffect(
  public val spec: AnimationSpec2,
  public val value: kotlin.Float?,
) {
  public override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is CornerRadiusEffect) return false

    if (this.spec != other.spec) return false
    if (this.value != other.value) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = spec.hashCode()
    // The nullable Float is hashed through its boxed hashCode, or as 0 when absent.
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): kotlin.String =
    "ZPCornerRadiusEffect(spec=$spec, value=$value)"
}
