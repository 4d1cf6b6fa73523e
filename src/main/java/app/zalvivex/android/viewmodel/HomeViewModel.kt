/*
 * Loads the home dashboard once for the screen.
 */
package app.zalvivex.android.viewmodel

import androidx.lifecycle.*
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.asyncDashboard.DashboardBlock
import app.zalvivex.android.repository.HomeRepository
import kotlinx.coroutines.launch

class HomeViewModel(val repository: HomeRepository) : ViewModel() {
    val dashboard = MutableLiveData<Resource<List<DashboardBlock>>>()

    init {
        // Runs at creation; dashboard stays empty until the answer arrives.
        viewModelScope.launch { dashboard.value = repository.dashboard() }
    }
}
