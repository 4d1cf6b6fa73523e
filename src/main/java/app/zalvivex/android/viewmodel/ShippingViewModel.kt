/*
 * Loads a cart's shipping methods into LiveData.
 */
package app.zalvivex.android.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.shipping.ShippingCart
import app.zalvivex.android.repository.ShippingRepository
import kotlinx.coroutines.launch

class ShippingViewModel(val repository: ShippingRepository) : ViewModel() {
    val cart = MutableLiveData<Resource<ShippingCart>>()

    /**
     * Each call replaces cart's value; the last answer to arrive wins.
     */
    fun load(id: String?) = viewModelScope.launch { cart.value = repository.cart(id) }
}
