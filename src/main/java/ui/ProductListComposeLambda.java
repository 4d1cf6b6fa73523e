/*
 * Supplies three composable bodies for the product list fragment, chosen by kind: 0 clears the
 * list and shows the empty state, 1 draws the product list content, and any other value shows the
 * timeout state. Each body runs only when the changed flags and the composer's skipping state call
 * for it, and trace markers surround it only while a trace is running.
 */
package ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;


import com.appmysite.baselibrary.custompost.AMSProductListComposeView;

import kotlin.jvm.functions.Function2;

public final class ProductListComposeLambda implements Function2 {
    public final int kind;
    /**
     * The binding is read through this fragment on every run, so it must exist whenever Compose
     * invokes a body.
     */
    public final ProductListComposeFragment fragment;

    public ProductListComposeLambda(ProductListComposeFragment productListComposeFragment, int i) {
        this.kind = i;
        this.fragment = productListComposeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skips only when the low two bits equal 2 and the composer is skipping; flags of
                // 2 skip on a skipping composer, while flags of 1 or 3 always run the body.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(607196500, intValue, -1, "app.zalvivex.android.ui.fragments.ProductListComposeFragment.hideProgressBar.<anonymous> (ProductListComposeFragment.kt:508)");
                    }
                    // The list is cleared before the empty view is drawn, so the empty state never
                    // appears beside old products.
                    this.fragment.getBinding().amsProductListComposeView.clearProductList();
                    this.fragment.getBinding().amsProductListComposeView.CreateEmptyProducts(composer, AMSProductListComposeView.$stable);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1736683680, intValue2, -1, "app.zalvivex.android.ui.fragments.ProductListComposeFragment.initView.<anonymous> (ProductListComposeFragment.kt:436)");
                    }
                    // The list itself is drawn by the fragment; this branch adds only the skip
                    // check and tracing.
                    this.fragment.ProductListContent(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-710288283, intValue3, -1, "app.zalvivex.android.ui.fragments.ProductListComposeFragment.socketTimeout.<anonymous> (ProductListComposeFragment.kt:520)");
                    }
                    // Passes true to switch the timeout state on; the flags shift the view's
                    // stability value left by three bits and OR in 6, so a stability of 0 gives 6
                    // and a stability of 1 gives 14.
                    this.fragment.getBinding().amsProductListComposeView.SetTimeOut(true, composer3, (AMSProductListComposeView.$stable << 3) | 6, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
