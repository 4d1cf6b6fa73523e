/*
 * Base for screens built from a view binding and a view model made on first use. onCreateView
 * inflates the binding, getBinding hands it out after that, and getViewModel builds the view model
 * once and keeps it.
 */
package app.factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.zalvivex.android.repository.BaseRepository
import ui.BindingHolder

/** A screen: inflates its binding and makes its view model through ViewModelFactory with the screen's repository. */
abstract class BaseFragment<VM : ViewModel, B : ViewBinding, R : BaseRepository>(
    private val viewModelClass: Class<VM>,
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B,
    private val repository: () -> R,
) : Fragment(), BindingHolder {
    private var binding: B? = null
    private var viewModel: VM? = null

    /**
     * Valid only once onCreateView has run; before that the !! throws NullPointerException.
     */
    override fun getBinding(): B = binding!!

    /**
     * The first call asks ViewModelProvider, keyed on this fragment, with a factory holding the
     * supplier's repository and the activity's application, which is null while the fragment is
     * detached; later calls return the kept instance.
     */
    fun getViewModel(): VM = viewModel
        ?: ViewModelProvider(this, ViewModelFactory(repository(), activity?.application))[viewModelClass].also { viewModel = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, container, false)
        return binding!!.root
    }
}
