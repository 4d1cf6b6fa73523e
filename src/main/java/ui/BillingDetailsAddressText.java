/*
 * Renders one line of Compose text whose content is read from a MutableState each time the lambda
 * runs, so a new value in that state shows on the next recomposition. The constructor captures the
 * owning screen, whose color field gives the text color, and the state; invoke either skips or
 * draws the text between optional trace markers.
 */
package ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.appmysite.baselibrary.utils.AMSFontUtils;

import kotlin.jvm.functions.Function2;

// displayUi lambda: medium-weight text in the paragraph font showing the state's value
public final class BillingDetailsAddressText implements Function2 {
    /**
     * Read on every run and cast to String, so the state must hold a String or null.
     */
    public final MutableState $valueState;
    public final BillingDetailsFragmentCompose this$0;

    public BillingDetailsAddressText(BillingDetailsFragmentCompose bf, MutableState ms) {
        this.this$0 = bf;
        this.$valueState = ms;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // When the caller reports unchanged inputs and the composer allows skipping, the earlier
        // output is kept and nothing is read or drawn.
        if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1990395488, changed, -1, "app.zalvivex.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:355)");
            }
            String text = (String)this.$valueState.getValue();
            FontFamily fontFamily = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
            // A null paragraph font falls back to the default family, so the text is still drawn
            // when no paragraph font is set.
            if(fontFamily == null) {
                fontFamily = FontFamily.Companion.getDefault();
            }
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            // The color is read from the owning screen at draw time, not at construction, so a
            // later change to that field applies on the next run.
            ComposeCalls.text(text, null, this.this$0.color, 0L, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x30000, 0, 0x1FF9A);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
