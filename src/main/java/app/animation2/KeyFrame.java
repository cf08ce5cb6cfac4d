/*
 * Immutable pair of an integer time and an integer value, with equality, hashing and text output
 * over both.
 */
package app.animation2;

public final class KeyFrame {
    public final int time;
    public final int value;

    public KeyFrame(int time, int value) {
        super();
        this.time = time;
        this.value = value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof KeyFrame)) {
            return false;
        }
        KeyFrame other = (KeyFrame) object;
        if (this.time != other.time) {
            return false;
        }
        if (this.value == other.value) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Simple 31-based mix: (1, 0) and (0, 31) both hash to 31, so collisions between frames
        // are possible.
        return this.time * 31 + this.value;
    }

    public String toString() {
        return "ZPKeyFrame(time=" + this.time + ", value=" + this.value + ")";
    }
}
