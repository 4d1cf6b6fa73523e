package ui

import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentCustomPostComposeListBinding
import app.zalvivex.android.repository.PostListRepository
import app.zalvivex.android.viewmodel.PostListViewModel

class CustomPostComposeFragment : BaseFragment<PostListViewModel, FragmentCustomPostComposeListBinding, PostListRepository>(
    PostListViewModel::class.java, FragmentCustomPostComposeListBinding::inflate, ::PostListRepository,
)
