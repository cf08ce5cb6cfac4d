/*
 * Holds an animation spec with optional start and end offsets on x and y, and gives value-based
 * equality, so effects with equal fields compare equal and hash alike.
 */
package app.animation2


class TranslateEffect2(
    val spec: AnimationSpec2,
    val fromX: Float?,
    val toX: Float?,
    val fromY: Float?,
    val toY: Float?,
) : AnimationEffect() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslateEffect2) return false

        if (spec != other.spec) return false
        if (fromX != other.fromX) return false
        if (toX != other.toX) return false
        if (fromY != other.fromY) return false
        if (toY != other.toY) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same five fields that equals compares, multiplying by 31 at each step, with
        // null fields contributing 0.
        var result = spec.hashCode()
        result = 31 * result + (fromX?.hashCode() ?: 0)
        result = 31 * result + (toX?.hashCode() ?: 0)
        result = 31 * result + (fromY?.hashCode() ?: 0)
        result = 31 * result + (toY?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Translate(spec=$spec, fromX=$fromX, toX=$toX, fromY=$fromY, toY=$toY)"
    }
}
