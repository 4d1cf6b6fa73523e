package ui

import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentCustomPageListBinding
import app.zalvivex.android.repository.CustomPageRepository
import app.zalvivex.android.viewmodel.CustomPageListViewModel

class CustomPageListFragment : BaseFragment<CustomPageListViewModel, FragmentCustomPageListBinding, CustomPageRepository>(
    CustomPageListViewModel::class.java, FragmentCustomPageListBinding::inflate, ::CustomPageRepository,
)
