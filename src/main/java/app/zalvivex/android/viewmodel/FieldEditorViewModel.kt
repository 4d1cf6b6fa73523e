package app.zalvivex.android.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.zalvivex.android.repository.FieldEditorRepository

class FieldEditorViewModel(val repository: FieldEditorRepository) : ViewModel() {
    @JvmField
    var searchParams: Pair<List<*>, String>? = null

    @JvmField
    val resultsState = MutableLiveData<ArrayList<*>>()

    fun search(): SearchResult = TODO("field editor")

    class SearchResult(@JvmField val results: List<*>?)
}
