/*
 * Gives Java callers MixMappers.toMix as one shared Function1 value, so a null row maps to a null
 * mix.
 */
package app.functions;

import app.model.Mix;
import app.entities.MixEntity;
import app.mappers.MixMappers;

import kotlin.jvm.functions.Function1;

/**
 * Mapping functions for LiveData transformations (lifecycle 2.6 takes a Kotlin Function1).
 */
public final class MixFunctions {
    public static final Function1<MixEntity, Mix> TO_MIX = MixMappers::toMix;

    private MixFunctions() {
    }
}
