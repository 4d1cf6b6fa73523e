/*
 * View models for the product list, a product's details and sending reviews. Each call publishes
 * the repository's Resource to its LiveData, with no Loading value first.
 */
package app.zalvivex.android.viewmodel

import androidx.lifecycle.*
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.asyncDashboard.Value
import app.zalvivex.android.network.models.reviews.Review
import app.zalvivex.android.repository.*
import kotlinx.coroutines.launch

class ProductListViewModel(val repository: ProductListRepository) : ViewModel() {
    val products = MutableLiveData<Resource<List<Value>>>()

    fun load(categoryId: String?) = viewModelScope.launch {
        // A null category asks for the whole catalog; id 5 adds ?categories=5.
        products.value = repository.get<List<Value>>("/api/catalog" + (categoryId?.let { "?categories=$it" } ?: ""))
    }
}

class ProductDetailsViewModel(val repository: ProductDetailsRepository) : ViewModel() {
    val product = MutableLiveData<Resource<Value>>()

    fun load(id: String) = viewModelScope.launch { product.value = repository.get<Value>("/api/catalog/$id") }
}

class ReviewsViewModel(val repository: ReviewsRepository) : ViewModel() {
    val sent = MutableLiveData<Resource<Review>>()

    /**
     * Posts the review as JSON; sent holds the store's answer.
     */
    fun send(review: Review) = viewModelScope.launch { sent.value = repository.post<Review>("/api/product_reviews", review) }
}
