/*
 * Tells the list differ how to compare sections. Two sections are the same item when their
 * categories are identical, and they have the same content only when the whole sections are equal,
 * items included.
 */
package app.sounds;

import androidx.recyclerview.widget.DiffUtil;

public final class SectionDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object object, Object object2) {
        Section section = (Section)object;
        Section section2 = (Section)object2;
        return kotlin.jvm.internal.Intrinsics.areEqual(section, section2);
    }

    @Override
    public final boolean areItemsTheSame(Object object, Object object2) {
        Section section = (Section)object;
        Section section2 = (Section)object2;
        return section.soundCategory == section2.soundCategory;
    }
}
