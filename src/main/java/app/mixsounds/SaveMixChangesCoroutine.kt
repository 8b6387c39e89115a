/*
 * Launched by DoneOrSaveClickListener in the view model's scope. The stored mix keeps its title,
 * picture, category and flags, and only its sounds change.
 */
package app.mixsounds

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the sounds the mix plays now, with their volumes, as the sounds of mix mixId. A mix that
 * is gone, or an empty list, changes nothing.
 */
class SaveMixChangesCoroutine(
    private val viewModel: MixSoundsViewModel,
    private val mixId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The playing list is read once, so changes made after launch are not saved.
        val sounds = viewModel.mutableSounds.value
        if (sounds.isNullOrEmpty()) return
        val mix = viewModel.repository.getMix(mixId) ?: return
        viewModel.repository.saveMix(mix.copy(sounds = sounds))
    }
}
