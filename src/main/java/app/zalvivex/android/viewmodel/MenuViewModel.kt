/*
 * Holds the store's custom menu, loaded on creation.
 */
package app.zalvivex.android.viewmodel

import androidx.lifecycle.*
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.customMenu.CustomMenu
import app.zalvivex.android.repository.MenuRepository
import kotlinx.coroutines.launch

class MenuViewModel(val repository: MenuRepository) : ViewModel() {
    val menu = MutableLiveData<Resource<CustomMenu>>()

    init { loadMenu() }

    /**
     * Can be called again to reload; each answer replaces menu's value.
     */
    fun loadMenu() {
        viewModelScope.launch { menu.value = repository.menu() }
    }
}
