/*
 * Builds one view per additional field once the view model delivers a successful field list, and
 * then sets each field's label from a translation. A textarea inflates its own layout binding, a
 * dropdown becomes an AutoCompleteTextView listing the field's options, and any other type becomes
 * a CheckBox. Each view is added to the binding's fields container. It is then passed, with its
 * case number, to the translation request, which routes the result through labelUpdater.
 */
package ui

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import app.factory.BaseFragment
import app.zalvivex.android.dao.DispatchingCallback
import app.zalvivex.android.databinding.FragmentAdditionalFieldsBinding
import app.zalvivex.android.databinding.LayoutCustomFieldTextareaBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.additionalFields.AdditionalField
import app.zalvivex.android.repository.AdditionalFieldRepository
import app.zalvivex.android.viewmodel.AdditionalFieldViewModel
import com.appmysite.baselibrary.utils.AMSLanguageUtils

/** The store's additional fields, each with its translated label shown in the theme colour. */
class AdditionalFieldsFragment : BaseFragment<AdditionalFieldViewModel, FragmentAdditionalFieldsBinding, AdditionalFieldRepository>(
    AdditionalFieldViewModel::class.java, FragmentAdditionalFieldsBinding::inflate, ::AdditionalFieldRepository,
) {
    private val labelUpdater = LabelUpdater {
        // A textarea binding gives up its tvLabel. The other two views are cast directly, which
        // works because AutoCompleteTextView and CheckBox are both TextView subclasses.
        ComposeModifierUtils.applyTextColor(fieldColor, (it as? LayoutCustomFieldTextareaBinding)?.tvLabel ?: it as TextView, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with the view lifecycle owner stops updates when the view is destroyed.
        // Loading and error resources add nothing.
        getViewModel().fields.observe(viewLifecycleOwner) { if (it is Resource.Success) it.value.forEach(::addField) }
    }

    private fun addField(field: AdditionalField) {
        val parent = getBinding().fields
        // The number paired with each view goes to DispatchingCallback with it: 12 for textarea,
        // 13 for dropdown and 14 for anything else.
        val (case, view) = when (field.type) {
            "textarea" -> 12 to LayoutCustomFieldTextareaBinding.inflate(layoutInflater, parent, true)
            "dropdown" -> 13 to AutoCompleteTextView(context).apply {
                // A field without options gets an empty list, so the dropdown shows nothing.
                setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, field.options.orEmpty()))
                setOnTouchListener(DropdownTouchListener(this, 1))
                // The textarea binding attaches itself through inflate(..., true), but this view
                // must be added by hand.
                parent.addView(this)
            }
            else -> 14 to CheckBox(context).also(parent::addView)
        }
        AMSLanguageUtils.downloadLanguageStaticModel(field.label, DispatchingCallback(case, view, labelUpdater))
    }
}
