/*
 * Hides the ShippingFragment's shimmer view when a message arrives. If the fragment is still
 * attached, it also shows the message as a short toast.
 */
package ui;

import android.view.View;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorMessageCallback implements Function1 {
    public final int kind;
    public final ShippingFragment fragment;

    public ErrorMessageCallback(ShippingFragment shippingFragment, int kind) {
        this.kind = kind;
        this.fragment = shippingFragment;
    }

    @Override
    public final Object invoke(Object text) {
        // Kinds 3 (a failed call) and 4 (any other state) show the message alike.
        this.fragment.getBinding().shimmerView.setVisibility(View.GONE);
        // requireContext throws once the fragment is detached, so the toast is skipped then. The
        // shimmer view is hidden before this check either way.
        if (this.fragment.isAdded()) {
            // The argument is cast to String, so any other type throws ClassCastException.
            Toast.makeText(this.fragment.requireContext(), (String) text, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
