package ui

import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.repository.FieldEditorRepository
import app.zalvivex.android.viewmodel.FieldEditorViewModel

class FieldEditorFragment : BaseFragment<FieldEditorViewModel, FragmentComposeBinding, FieldEditorRepository>(
    FieldEditorViewModel::class.java, FragmentComposeBinding::inflate, ::FieldEditorRepository,
) {
    @JvmField
    var color: Long = 0L

    @JvmField
    var suppressSearch = false

    fun postFocusAction(action: FieldFocusAction): Unit = TODO("field editor")
}
