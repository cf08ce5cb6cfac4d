/*
 * Holds the effects to play when entering and when leaving. Equality compares both lists element
 * by element and in order.
 */
package app.animation2


public class Visibility2(public val enter: ArrayList<AnimationEffect>, public val exit: ArrayList<AnimationEffect>) {
  public override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is Visibility2) return false

    if (this.enter != other.enter) return false
    if (this.exit != other.exit) return false

    return true
  }

  public override fun hashCode(): Int {
    // ArrayList hashCode depends on element order. Lists with the same effects in a different
    // order therefore differ here and in equals.
    var result = enter.hashCode()
    result = 31 * result + exit.hashCode()
    return result
  }

  public override fun toString(): kotlin.String = "Visibility(enter=$enter, exit=$exit)"
}
