/*
 * Value type grouping the sounds of one category for the sections list. Equality, hash and text
 * form all cover both the category and its item list, so two sections match only when both agree.
 */
package app.sounds;

import java.util.ArrayList;
import java.util.List;

import app.model.Sound;
import app.model.SoundCategory;

public final class Section {
    public final SoundCategory soundCategory;
    public List<Sound> items;

    public Section(SoundCategory soundCategory) {
        ArrayList<Sound> sounds = new ArrayList<>();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soundCategory, "soundCategory");
        this.soundCategory = soundCategory;
        // The list starts empty, and the field is public and not final, so it may be filled or
        // replaced after construction.
        this.items = sounds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Section)) {
            return false;
        }
        Section section = (Section)other;
        // Categories are compared by identity and items by list equality, which compares element
        // by element using each sound's equals.
        return this.soundCategory == section.soundCategory && kotlin.jvm.internal.Intrinsics.areEqual(this.items, section.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() + this.soundCategory.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Section(soundCategory=").append(this.soundCategory).append(", items=").append(this.items).append(')');
        return stringBuilder.toString();
    }
}
