package app.zalvivex.android

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.zalvivex.android.repository.BaseRepository
import app.zalvivex.android.ui.activities.HomeActivity
import app.zalvivex.android.ui.activities.MainActivity
import config.AppConfig
import java.util.concurrent.CountDownLatch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.ContinuationInterceptor
import store.StoreServer

/** Starts the app as a user would, against the store stand-in on a free local port, and reads its screens. */
object Harness {
    val store: StoreServer by lazy { StoreServer().start().also { AppConfig.baseUrl = it.url } }

    /** MainActivity through the permission answer to HomeActivity. */
    fun startApp(grant: Boolean = true): HomeActivity {
        store
        unstickCompose()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { shadowOf(main).lastRequestedPermission != null }
        val request = shadowOf(main).lastRequestedPermission
        if (grant) shadowOf(main).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        idle()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Robolectric drops the main looper's messages between tests: Compose's dispatcher then waits for ever for a dropped one. */
    private fun unstickCompose() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor]
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    fun open(home: HomeActivity, name: String, arguments: android.os.Bundle? = null): Fragment =
        home.navigationController.navigateTo(name, arguments).also { idle() }

    /** Runs the block while the store's answers to paths that end in [path] wait until the block opens the gate. */
    fun gated(path: String, block: (CountDownLatch) -> Unit) {
        val (gate, client) = CountDownLatch(1) to BaseRepository.client
        BaseRepository.client = client.newBuilder().addInterceptor {
            if (it.request().url.encodedPath.endsWith(path)) gate.await()
            it.proceed(it.request())
        }.build()
        try { block(gate) } finally { gate.countDown(); BaseRepository.client = client }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (background calls to the store finish meanwhile). */
    fun waitUntil(seconds: Int = 30, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** What the screen shows: the text of each visible TextView and Compose text under the view. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> tree(view.semanticsOwner.unmergedRootSemanticsNode).flatMap(::textsOf)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every Compose semantics node under the view. */
    fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> tree(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::tree)

    private fun textsOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Clicks the innermost clickable Compose node under the view that shows the text. */
    fun click(view: View, text: String) {
        nodes(view).last { n -> SemanticsActions.OnClick in n.config && tree(n).any { text in textsOf(it) } }.config[SemanticsActions.OnClick].action!!()
        idle()
    }
}
