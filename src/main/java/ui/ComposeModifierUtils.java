/*
 * Small helpers for Compose-based screens: one builds a rounded border modifier, one sets a packed
 * Compose color on a TextView and returns a binding, and one closes a fixed run of composer
 * groups.
 */
package ui;

import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.viewbinding.ViewBinding;

public abstract class ComposeModifierUtils {
    /**
     * cornerRadius is in dp, borderWidth already a Dp value, and color the packed Compose color.
     */
    public static final Modifier roundedBorder(Modifier modifier, float cornerRadius, float borderWidth, long color) {
        return ComposeCalls.border(modifier, borderWidth, color, ComposeCalls.roundedCornerShape(ComposeCalls.dp(cornerRadius)));
    }

    public static final ViewBinding applyTextColor(long color, TextView textView, BindingHolder bindingHolder) {
        // The packed color is turned into an ARGB int before the view gets it; the holder's
        // binding is returned only after the color is set.
        textView.setTextColor(ComposeCalls.toArgb(color));
        return bindingHolder.getBinding();
    }

    /**
     * Ends pop in reverse order, so the caller must have started two replaceable groups, a node,
     * then two more groups, or the group stack is left unbalanced.
     */
    public static final void endComposeGroups(Composer composer) {
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }
}
