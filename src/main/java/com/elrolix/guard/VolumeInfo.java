/*
 * Immutable pair of left and right volume levels compared by value. Equality uses Float.compare on
 * each side, so NaN equals NaN and 0.0 differs from -0.0, which matches the bit-based hashCode.
 */
package com.elrolix.guard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VolumeInfo {
    public final float left;
    public final float right;

    public VolumeInfo() {
        // Mask 3 sets both bits, so the no-argument instance is 1.0 on both sides and the zeros
        // passed here are ignored.
        this(0.0f, 0.0f, 3, null);
    }

    public VolumeInfo(float left, float right) {
        this.left = left;
        this.right = right;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof VolumeInfo)) {
                return false;
            }
            VolumeInfo volumeInfo = (VolumeInfo) obj;
            if (Float.compare(this.left, volumeInfo.left) != 0 || Float.compare(this.right, volumeInfo.right) != 0) {
                return false;
            }
        }
        return true;
    }

    public final float getLeft() {
        return this.left;
    }

    public final float getRight() {
        return this.right;
    }

    public int hashCode() {
        // Computes 31 times the left bits plus the right bits, and overflow simply wraps.
        return Float.floatToIntBits(this.right) + (Float.floatToIntBits(this.left) * 31);
    }

    @NotNull
    public String toString() {
        return "VolumeInfo(left=" + this.left + ", right=" + this.right + ")";
    }

    // Bits set in the mask replace the matching volume with the default of 1.0.
    public VolumeInfo(float left, float right, int mask, ConstructorMarker marker) {
        // For example, mask 2 with left 0.5 and right 0.2 keeps left at 0.5 and sets right to 1.0.
        this((mask & 1) != 0 ? 1.0f : left, (mask & 2) != 0 ? 1.0f : right);
    }
}
