/*
 * Spring curve defined by damping and stiffness, with equality, hashing and text output over both.
 * It is separate from the Compose Spring object that AnimationValues names by its full path.
 */
package app.animation2;


public final class Spring extends AnimationCurve {
    public final float damping;
    public final float stiffness;

    public Spring(float damping, float stiffness) {
        super();
        this.damping = damping;
        this.stiffness = stiffness;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Spring)) {
            return false;
        }
        Spring other = (Spring) object;
        // Float.compare makes NaN equal to NaN and separates 0.0 from -0.0.
        if (Float.compare(this.damping, other.damping) != 0) {
            return false;
        }
        if (Float.compare(this.stiffness, other.stiffness) == 0) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For example, damping 0 and stiffness 0 give a hash of 0, because both bit patterns are
        // zero.
        return Float.floatToIntBits(this.damping) * 31 + Float.floatToIntBits(this.stiffness);
    }

    public String toString() {
        return "Spring(damping=" + this.damping + ", stiffness=" + this.stiffness + ")";
    }
}
