package app.mixes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch
import app.repository.Repository
import model.Mix
import model.SoundCategory

class MixesViewModel(private val repository: Repository) : ViewModel() {

    val selectedMix = MutableLiveData<Mix>()

    /**
     * Runs before the property initializers below, which follow declaration order.
     */
    init {
        repository.initialize()
    }

    var mixes: LiveData<List<Mix>> =
        Transformations.a(repository.mixesDao.getAllMixes()) { it.map { entity -> Mix.map(entity) } }

    /**
     * Seeded once with every SoundCategory value.
     */
    val categories = MutableLiveData<List<SoundCategory>>().apply {
        j(SoundCategory.values().toList())
    }

    fun handleEvent(event: Event) {
        when(event) {
            is Event.Loaded -> selectedMix.l(event.mix)
            is Event.Pending -> viewModelScope.launch {
                repository.saveMix(event.mix)
            }
            is Event.Failed -> viewModelScope.launch {
                // The database row goes first; a mix without imageUri deletes no file.
                repository.deleteMix(event.mix.id)
                event.mix.imageUri?.let {
                    // A missing file is not an error; delete() just returns false.
                    File(it.path).delete()
                }
            }
        }
    }
}
