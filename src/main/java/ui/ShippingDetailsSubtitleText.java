/*
 * Draws one shipping details subtitle line as medium-weight text in the review screen font,
 * colored from the shared styles, with the string read from a mutable state. When the low two flag
 * bits equal 2 and the composer is skipping, the previous output is kept; otherwise the text is
 * rendered between optional trace markers.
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

public final class ShippingDetailsSubtitleText implements Function2 {
    public final ShippingDetailsStyles styles;
    public final MutableState valueState;

    public ShippingDetailsSubtitleText(ShippingDetailsStyles shippingDetailsStyles, MutableState mutableState) {
        this.styles = shippingDetailsStyles;
        this.valueState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-233963561, intValue, -1, "app.zalvivex.android.ui.fragments.ShippingDetailsFragmentCompose.createUi.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingDetailsFragmentCompose.kt:736)");
            }
            // Reading the state here ties this body to it, so a new value recomposes the subtitle;
            // a value that is not a String makes the cast throw ClassCastException.
            String str = (String) this.valueState.getValue();
            FontFamily reviewScreenFont = AMSFontUtils.INSTANCE.getReviewScreenFont();
            FontWeight medium = FontWeight.Companion.getMedium();
            // Apart from the string, text color, weight and font, every style argument stays at
            // its zero or null value.
            ComposeCalls.text(str, null, this.styles.textColor, 0L, null, medium, reviewScreenFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
