/*
 * Holds state for the mixes screen: saved mixes mapped from database entities, the selected mix
 * and the fixed category list, and turns MixEvent values into repository calls on viewModelScope.
 */
package app.mixes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch
import app.repository.Repository
import app.model.Mix
import app.model.SoundCategory

class MixesViewModel(private val repository: Repository) : ViewModel() {

    val selectedMix = MutableLiveData<Mix>()

    /**
     * Initializers run in declaration order, so the repository is initialized before mixes queries
     * its DAO.
     */
    init {
        repository.initialize()
    }

    var mixes: LiveData<List<Mix>> =
        repository.mixesDao.getAllMixesLiveData().map { it.map { entity -> Mix.map(entity) } }

    val categories = MutableLiveData<List<SoundCategory>>().apply {
        value = SoundCategory.values().toList()
    }

    fun handleEvent(event: MixEvent) {
        when(event) {
            is MixEvent.Select -> selectedMix.postValue(event.value)
            is MixEvent.Save -> viewModelScope.launch {
                repository.saveMix(event.value)
            }
            is MixEvent.Delete -> viewModelScope.launch {
                // The row is deleted first, then any image file at the mix's imageUri path; a null
                // imageUri skips file removal.
                repository.deleteMix(event.value.id)
                event.value.imageUri?.let {
                    File(it.path).delete()
                }
            }
        }
    }
}
