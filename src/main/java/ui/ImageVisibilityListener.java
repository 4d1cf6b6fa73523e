/*
 * Listens for a boolean and, when it is true, replaces the image view's drawable with a left or
 * right mobile-number icon loaded through the home fragment's context. The kind chosen at
 * construction picks the icon: kinds 0, 2, 4 and 6 load the left icon, while 1, 3, 5 and any other
 * value load the right one. A false value leaves the current image untouched.
 */
package ui;

import kotlin.Unit;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.zalvivex.android.R;

import kotlin.jvm.functions.Function1;

public final class ImageVisibilityListener implements Function1 {
    /**
     * Kind 7 or a negative value falls to the default branch, so it behaves like the odd kinds and
     * shows the right icon.
     */
    public final int kind;
    public final ImageView imageView;
    public final HomeFragment fragment;

    public ImageVisibilityListener(ImageView imageView, HomeFragment homeFragment, int i) {
        this.kind = i;
        this.imageView = imageView;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Drawable drawable;
        switch (this.kind) {
            case 0:
                // A null argument throws on unboxing, and false skips the drawable lookup
                // entirely.
                if (((Boolean) obj).booleanValue()) {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so this listener may only receive true while the home fragment is
                    // attached.
                    drawable = ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.mobile_no_left_icon);
                    this.imageView.setImageDrawable(drawable);
                }
                break;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    drawable = ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.mobile_no_right_icon);
                    this.imageView.setImageDrawable(drawable);
                }
                break;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    drawable = ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.mobile_no_left_icon);
                    this.imageView.setImageDrawable(drawable);
                }
                break;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    drawable = ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.mobile_no_right_icon);
                    this.imageView.setImageDrawable(drawable);
                }
                break;
            case 4:
                if (((Boolean) obj).booleanValue()) {
                    drawable = ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.mobile_no_left_icon);
                    this.imageView.setImageDrawable(drawable);
                }
                break;
            case 5:
                if (((Boolean) obj).booleanValue()) {
                    drawable = ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.mobile_no_right_icon);
                    this.imageView.setImageDrawable(drawable);
                }
                break;
            case 6:
                if (((Boolean) obj).booleanValue()) {
                    drawable = ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.mobile_no_left_icon);
                    this.imageView.setImageDrawable(drawable);
                }
                break;
            default:
                if (((Boolean) obj).booleanValue()) {
                    drawable = ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.mobile_no_right_icon);
                    this.imageView.setImageDrawable(drawable);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
