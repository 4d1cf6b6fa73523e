package ui;

import android.widget.TextView;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;
import androidx.viewbinding.ViewBinding;

public abstract class ComposeModifierUtils {
    /**
     * f is the corner radius in dp, f2 the border width already as a Dp value, and j the packed
     * Compose color.
     */
    public static final Modifier roundedBorder(Modifier modifier, float f, float f2, long j) {
        return BorderKt.border_xT4_qwU(modifier, f2, j, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f)));
    }

    /**
     * Converts the Compose color to an ARGB int for the view. It returns the holder's binding so
     * callers can chain.
     */
    public static final ViewBinding applyTextColor(long j, TextView textView, BindingHolder bindingHolder) {
        textView.setTextColor(ColorKt.toArgb_8_81llA(j));
        return bindingHolder.getBinding();
    }

    /**
     * Closes in reverse order of opening: two groups, a node, then two groups. The count and order
     * must match the caller's starts exactly, or the composer's group stack goes out of balance.
     */
    public static final void endComposeGroups(Composer composer) {
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }
}
