/*
 * Exposes the store's additional fields as LiveData.
 */
package app.zalvivex.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.zalvivex.android.repository.AdditionalFieldRepository

class AdditionalFieldViewModel(val repository: AdditionalFieldRepository) : ViewModel() {
    /**
     * Fetched when first observed.
     */
    val fields = liveData { emit(repository.fields()) }
}
