/*
 * Robolectric tests of the field editor and the additional fields screens. editor() opens the
 * editor for field 4 and registers a listener that copies every "field_editor" fragment result
 * into the shared reported bundle, so tests can compare on-screen text with what was reported.
 * Input is driven by setText followed by Harness.idle, by raw touch events, or by a tap routed
 * through the window's decor view. Waits give the option adapter, or the four field views, time to
 * appear before they are read.
 */
package app.zalvivex.android.fields

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.os.bundleOf
import app.zalvivex.android.Harness
import app.zalvivex.android.R
import app.zalvivex.android.databinding.FragmentAdditionalFieldsBinding
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.FieldEditorFragment

@RunWith(RobolectricTestRunner::class)
class FieldsTest {
    private val home = Harness.startApp()
    /**
     * putAll overwrites keys of the same name, so each key holds its last reported value and keys
     * not reported again keep their earlier value.
     */
    private val reported = Bundle()
    private val accent = 0xFF1E88E5.toInt()

    /**
     * The listener is registered after the fragment opens. The wait for the option adapter comes
     * before any test reads the option popup.
     */
    private fun editor() = (Harness.open(home, "FieldEditorFragment", bundleOf("field_id" to 4)) as FieldEditorFragment).getBinding().also {
        home.supportFragmentManager.setFragmentResultListener("field_editor", home) { _, result -> reported.putAll(result) }
        Harness.waitUntil { it.option.adapter != null }
    }

    /**
     * Waits until the container has four children, since the tests index children 0 to 3.
     */
    private fun fields() = (Harness.open(home, "AdditionalFieldsFragment").let { it as ui.AdditionalFieldsFragment }.getBinding()
        as FragmentAdditionalFieldsBinding).fields.also { f -> Harness.waitUntil { f.childCount == 4 } }

    /**
     * Sends a single event straight to the view at 0,0 without going through the window. A lone
     * ACTION_DOWN is what opens the dropdowns in these tests.
     */
    private fun touch(view: View, action: Int) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))

    /** A tap at the view's on-screen centre, dispatched through the activity's window as a real one is. */
    private fun tap(view: View) = IntArray(2).also(view::getLocationInWindow).let { (x, y) ->
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) home.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x + view.width / 2f, y + view.height / 2f, 0))
    }

    /**
     * Idling after setText lets the work started by the text change finish before results are
     * read.
     */
    private fun type(view: TextView, text: String) = view.setText(text).also { Harness.idle() }

    @Test
    fun searchPublishesTheMatchesAndReportsTheText() {
        val b = editor()
        type(b.search, "IN")
        // "IN" lists two matches and is reported exactly as typed.
        assertEquals(listOf("India", "Indonesia", "IN"), Harness.texts(b.results) + reported.getString("search"))
        type(b.search, "i") // too short: null results keep the list, the text is still reported
        type(b.search, "") // empty: nothing
        // The list still shows the "IN" matches and the reported search is still "i", because the
        // empty text reported nothing.
        assertEquals(listOf("India", "Indonesia", "i"), Harness.texts(b.results) + reported.getString("search"))
    }

    @Test
    fun urlFocusStartsTheAddressAndTintsTheEndIcon() {
        val b = editor()
        b.url.requestFocus()
        Harness.idle()
        assertEquals("https:// https://", "${b.url.text} ${reported.getString("url")}")
        b.url.setText("")
        b.search.requestFocus() // focus lost: nothing
        Harness.idle()
        assertEquals("", b.url.text.toString())
        // The end icon's tint is read by reflection from the drawable's private gradient state, so
        // this check depends on those private field names.
        assertEquals(accent, b.urlLayout.endIconDrawable!!.let { d ->
            d.javaClass.getDeclaredField("mGradientState").apply { isAccessible = true }.get(d)
                .let { it.javaClass.getDeclaredField("mTint").apply { isAccessible = true }.get(it) as android.content.res.ColorStateList }
        }.defaultColor)
    }

    @Test
    fun choosingAValueSetsTheFieldAndReportsIt() {
        val b = editor()
        type(b.search, "ire")
        (b.results.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.children[0]
            .config[SemanticsActions.OnClick].action!!()
        Harness.idle()
        // The expected list has two entries, so the results list is now empty, while the search
        // box and the reported search both hold the chosen value.
        assertEquals(listOf("Ireland", "Ireland"), Harness.texts(b.results) + b.search.text.toString() + reported.getString("search"))
        touch(b.option, MotionEvent.ACTION_DOWN)
        // The touch opens the option popup. Clicking position 3 of the latest list popup picks its
        // fourth entry.
        shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.listView!!.performItemClick(b.option, 3, 3)
        assertEquals("Italy Italy", "${b.option.text} ${reported.getString("option")}")
    }

    @Test
    fun customFieldsShowTheTranslatedLabelsInTheAccentColour() {
        val f = fields()
        Harness.idle()
        val label = f.getChildAt(0).findViewById<TextView>(R.id.tvLabel)!!
        // Child 0 holds a tvLabel, child 1 is a dropdown whose hint is its label, and child 2 is a
        // checkbox whose text is its label.
        assertEquals("Delivery notes Gift wrap Leave at the door", "${label.text} ${(f.getChildAt(1) as AutoCompleteTextView).hint} " +
            (f.getChildAt(2) as CheckBox).text)
        // distinct() leaving one element, equal to accent, means the label, the dropdown and the
        // checkbox all share that colour.
        assertEquals(listOf(accent), listOf(label, f.getChildAt(1), f.getChildAt(2)).map { (it as TextView).currentTextColor }.distinct())
    }

    @Test
    fun dropdownsOpenOnTouchAndTheEndIconTogglesOnlyAfter300ms() {
        val b = editor()
        touch(b.option, MotionEvent.ACTION_DOWN)
        // The first entry records that a touch-down opens the popup. It is then dismissed, so the
        // icon taps start from closed.
        val shown = mutableListOf(b.option.isPopupShowing)
        b.option.dismissDropDown()
        val icon = b.optionLayout.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!
        // Expected results: the tap at 0 ms opens the popup, the tap 120 ms later leaves it open,
        // and the tap after 500 more ms closes it, giving true, true, false.
        for (wait in listOf(0L, 120, 500)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
            tap(icon)
            shown += b.option.isPopupShowing
        }
        // The fourth additional field is another dropdown and must also open on touch-down.
        val other = fields().getChildAt(3) as AutoCompleteTextView
        touch(other, MotionEvent.ACTION_DOWN)
        assertEquals(listOf(true, true, true, false, true), shown + other.isPopupShowing)
    }

    @Test
    fun resultsRecomposeInsideTheRoundedBorder() {
        val b = editor()
        type(b.search, "in")
        // A second query makes the results recompose. The check is that the single remaining row
        // still sits inside the border.
        type(b.search, "ita")
        val node = (b.results.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.children.single()
        assertEquals(listOf("Italy"), Harness.texts(b.results))
        // The row's parent layout must carry exactly one modifier, matched as a border by its
        // class's simple name.
        assertEquals("BorderModifierNodeElement", node.layoutInfo.parentInfo!!.getModifierInfo().single().modifier.javaClass.simpleName)
    }
}
