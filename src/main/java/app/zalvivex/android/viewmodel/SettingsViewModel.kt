/*
 * View models that load the store settings into LiveData. DefaultErrorViewModel also loads default
 * data, each into its own LiveData, so the two load independently.
 */
package app.zalvivex.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.defaultData.DefaultData
import app.zalvivex.android.repository.DefaultErrorRepository
import app.zalvivex.android.repository.SettingsRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class SettingsViewModel(val repository: SettingsRepository) : ViewModel() {
    val settings = MutableLiveData<Resource<JsonObject>>()

    /**
     * Each call fetches again and replaces settings' value.
     */
    fun loadSettings() = viewModelScope.launch { settings.value = repository.getSettings() }
}

/**
 * As an AndroidViewModel, it needs the Application besides the repository.
 */
class DefaultErrorViewModel(val repository: DefaultErrorRepository, application: Application) : AndroidViewModel(application) {
    val settings = MutableLiveData<Resource<JsonObject>>()
    val defaultData = MutableLiveData<Resource<DefaultData>>()

    fun loadSettings() = viewModelScope.launch { settings.value = repository.getSettings() }

    fun loadDefaultData() = viewModelScope.launch { defaultData.value = repository.getDefaultData() }
}
