/*
 * Loads a field by the "field_id" argument and wires three inputs around it. Results are drawn by
 * FieldResultsContent: it reads this fragment's color, stack and rows, and shows whatever list is
 * in shown. The view model's resultsState fills shown unless suppressSearch is set. The search
 * watcher and the dropdown adapter are installed only once the field loads successfully with
 * options. Every reported value passes through report, which sets the fragment result with a
 * single key.
 */
package ui

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.factory.BaseFragment
import app.zalvivex.android.R
import app.zalvivex.android.dao.DispatchingCallback
import app.zalvivex.android.databinding.FragmentFieldEditorBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.repository.FieldEditorRepository
import app.zalvivex.android.viewmodel.FieldEditorViewModel
import com.appmysite.baselibrary.utils.AMSColorUtils
import com.appmysite.baselibrary.utils.AMSThemeColorUtils
import com.google.android.material.textfield.j_2

/** The theme's accent as the packed Compose colour the field helpers take. */
val fieldColor: Long get() = AMSThemeColorUtils.getButtonBackColor(AMSColorUtils.getButtonBackgroundColor()).value.toLong()

/**
 * Edits the store's field "field_id": a search through its options, a web address and a dropdown of the options.
 * Each value goes to the opening screen as the fragment result "field_editor" (keys search, url, option).
 */
class FieldEditorFragment : BaseFragment<FieldEditorViewModel, FragmentFieldEditorBinding, FieldEditorRepository>(
    FieldEditorViewModel::class.java, FragmentFieldEditorBinding::inflate, ::FieldEditorRepository,
) {
    // Read once, when the fragment is created. FieldResultsContent uses it as the results border
    // colour.
    @JvmField
    var color: Long = fieldColor

    /** Set when a result is chosen: the results stay hidden until the next search. */
    @JvmField
    var suppressSearch = false

    // This is Compose state read during composition by FieldResultsContent, so assigning a new
    // list recomposes the results.
    @JvmField
    val shown = mutableStateOf<List<*>>(emptyList<Any>())

    // Clones the inflater with a Material Components light theme, so the Material text fields in
    // the layout inflate under a Material theme whatever theme the host uses.
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        .cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_MaterialComponents_Light_NoActionBar))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = getBinding()
        // Invokes the hand-built results content with the current composer and a changed value of
        // 0.
        b.results.setContent { FieldResultsContent(this).invoke(currentComposer, 0) }
        // The URL field's focus listener gets report("url"), so whatever it passes on is reported
        // under the "url" key.
        b.url.onFocusChangeListener = EndIconTintFocusListener(this, b.urlLayout, b.url, report("url"))
        b.option.setOnTouchListener(DropdownTouchListener(b.option, 0))
        j_2(b.optionLayout, b.option)
        // The clicked position picks the item from the adapter set below. That item and the option
        // reporter go to a DispatchingCallback.
        b.option.setOnItemClickListener { _, _, i, _ -> DispatchingCallback(16, b.option, report("option"))(b.option.adapter.getItem(i)) }
        // While suppressSearch is true, incoming results are dropped, so a chosen result is not
        // replaced by a late search response.
        getViewModel().resultsState.observe(viewLifecycleOwner) { if (!suppressSearch) shown.value = it }
        // requireArguments throws when there is no bundle, and getInt gives 0 when "field_id" is
        // absent.
        getViewModel().field(requireArguments().getInt("field_id")).observe(viewLifecycleOwner) {
            // A failed load, or a field with null options, returns early and leaves the search and
            // dropdown without handlers.
            val options = (it as? Resource.Success)?.value?.options ?: return@observe
            b.search.addTextChangedListener(SearchTextWatcher(this, options, report("search")))
            b.option.setAdapter(ArrayAdapter(b.option.context, android.R.layout.simple_list_item_1, options))
        }
    }

    // View.post queues the action on the UI thread, so it runs after the current event, such as a
    // focus change, has finished.
    fun postFocusAction(action: FieldFocusAction) {
        getBinding().root.post(action)
    }

    private fun report(key: String) = { text: String -> setFragmentResult("field_editor", bundleOf(key to text)) }

    // The chosen value is turned into text and handed on with the search field. The StringCallback
    // then sets suppressSearch, clears the shown results and reports the text under "search".
    private fun choose(value: Any?) = DispatchingCallback(15, getBinding().search, StringCallback {
        suppressSearch = true
        shown.value = emptyList<Any>()
        report("search")(it)
    })(value.toString())

    // Draws one clickable, padded text per item using toString, so any element type works. A click
    // passes the element itself to choose.
    @JvmField
    val rows: @Composable (List<*>) -> Unit = { items ->
        items.forEach { text(it.toString(), Modifier.clickable { choose(it) }.padding(8.dp)) }
    }

    // Measures each child at full width with a minimum height of 0 and stacks the children from
    // the top. For example, rows 40, 40 and 56 high go at y 0, 40 and 80 in a layout 136 high.
    @JvmField
    val stack = MeasurePolicy { measurables, constraints ->
        val places = measurables.map { it.measure(constraints.copy(minHeight = 0)) }
        layout(constraints.maxWidth, places.sumOf { it.height }) {
            // The fold carries the running y: each child is placed there, and y then grows by that
            // child's height.
            places.fold(0) { y, p -> p.place(0, y); y + p.height }
        }
    }
}
