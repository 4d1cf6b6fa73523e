package app.zalvivex.android.ui.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.zalvivex.android.dao.DispatchingCallback
import app.zalvivex.android.databinding.ActivityMainBinding

/** The launcher: shows its progress overlay, asks for the notification permission, then opens HomeActivity. */
class MainActivity : FragmentActivity() {
    lateinit var progressOverlay: View

    private val next: (Boolean) -> Unit = {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    private val permission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        DispatchingCallback(4, this, next).invoke(granted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressOverlay = binding.progressOverlay
        progressOverlay.visibility = View.VISIBLE
        askPermission()
    }

    fun askPermission() = permission.launch(Manifest.permission.POST_NOTIFICATIONS)
}
