/*
 * Value pairing a nested sound adapter with a position within it, used as the values of the shared
 * sound-holder map. Equality and hash cover both fields, and the constructor rejects a null
 * adapter.
 */
package app.sounds;

public final class SoundHolderData {
    public final SoundAdapter adapter;
    public final int position;

    public SoundHolderData(SoundAdapter soundAdapter, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soundAdapter, "adapter");
        this.adapter = soundAdapter;
        this.position = position;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SoundHolderData)) {
            return false;
        }
        SoundHolderData soundHolderData = (SoundHolderData)object;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.adapter, soundHolderData.adapter) && this.position == soundHolderData.position;
    }

    @Override
    public final int hashCode() {
        // This follows the data-class scheme of multiplying by 31. For example, position 2 with an
        // adapter hash of 10 gives 10 × 31 + 2 = 312.
        return Integer.hashCode(this.position) + this.adapter.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "SoundHolderData(adapter=" + this.adapter + ", position=" + this.position + ')';
    }
}
