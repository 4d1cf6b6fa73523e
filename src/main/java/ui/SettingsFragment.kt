package ui

import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentDefaultErrorBinding
import app.zalvivex.android.repository.SettingsRepository
import app.zalvivex.android.viewmodel.SettingsViewModel

class SettingsFragment : BaseFragment<SettingsViewModel, FragmentDefaultErrorBinding, SettingsRepository>(
    SettingsViewModel::class.java, FragmentDefaultErrorBinding::inflate, ::SettingsRepository,
)
