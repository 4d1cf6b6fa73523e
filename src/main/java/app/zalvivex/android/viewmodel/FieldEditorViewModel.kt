package app.zalvivex.android.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.zalvivex.android.repository.FieldEditorRepository

class FieldEditorViewModel(val repository: FieldEditorRepository) : ViewModel() {
    @JvmField
    var searchParams: Pair<List<*>, String>? = null

    @JvmField
    val resultsState = MutableLiveData<ArrayList<*>>()

    fun field(id: Int) = liveData { emit(repository.field(id)) }

    /** The items holding the text; null (nothing to publish) while the text is shorter than two letters. */
    fun search(): SearchResult {
        val (items, text) = searchParams ?: return SearchResult(null)
        return SearchResult(if (text.length < 2) null else items.filterTo(ArrayList()) { it.toString().contains(text, true) })
    }

    class SearchResult(@JvmField val results: List<*>?)
}
