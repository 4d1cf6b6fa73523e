/*
 * Launch screen: it shows a progress overlay and adds DefaultDataFragment. onStartDataLoaded runs
 * a DynamicFontUpdater with askPermission as its callback. askPermission requests the notification
 * permission, and the result goes, with next, to a DispatchingCallback.
 */
package app.zalvivex.android.ui.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.font.DynamicFontManager
import app.font.DynamicFontUpdater
import app.zalvivex.android.dao.DispatchingCallback
import app.zalvivex.android.databinding.ActivityMainBinding
import kotlinx.coroutines.launch
import ui.DefaultDataFragment

/**
 * The launcher: shows its progress overlay, loads the start data and fonts, asks for the notification permission, then
 * opens HomeActivity.
 */
class MainActivity : FragmentActivity() {
    lateinit var progressOverlay: View

    /**
     * Ignores the grant flag; finish removes this activity, so Back does not return to it.
     */
    private val next: (Boolean) -> Unit = {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * Registered as a field, so registration happens before the activity starts, as the result API
     * requires.
     */
    private val permission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        DispatchingCallback(4, this, next).invoke(granted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressOverlay = binding.progressOverlay
        progressOverlay.visibility = View.VISIBLE
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.container.id, DefaultDataFragment()).commit()
        }
    }

    fun onStartDataLoaded() {
        lifecycleScope.launch { DynamicFontUpdater(DynamicFontManager.forContext(this@MainActivity), ::askPermission).update() }
    }

    fun askPermission() = permission.launch(Manifest.permission.POST_NOTIFICATIONS)
}
