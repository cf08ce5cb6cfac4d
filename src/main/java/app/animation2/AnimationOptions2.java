/*
 * Immutable value holder for a repeat count and an autoreverse flag, with equality, hashing and
 * text output over both fields.
 */
package app.animation2;

public final class AnimationOptions2 {
    public final boolean autoreverse;
    public final int repeatCount;

    /**
     * Arguments come repeatCount first, then autoreverse, which is the reverse of the order
     * toString prints them in.
     */
    public AnimationOptions2(int repeatCount, boolean autoreverse) {
        super();
        this.autoreverse = autoreverse;
        this.repeatCount = repeatCount;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AnimationOptions2)) {
            return false;
        }
        AnimationOptions2 other = (AnimationOptions2) object;
        if (this.autoreverse != other.autoreverse) {
            return false;
        }
        if (this.repeatCount == other.repeatCount) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i;
        if (this.autoreverse) {
            i = 1;
        } else {
            i = 0;
        }
        // The flag adds 0 or 31. For example, true with repeatCount 3 gives 34, and false with
        // repeatCount 34 also gives 34, so different options can share a hash.
        return i * 31 + this.repeatCount;
    }

    public String toString() {
        return "ZPAnimationOptions(autoreverse=" + this.autoreverse + ", repeatCount=" + this.repeatCount + ")";
    }
}
