/*
 * Compose content for ProductDetailsFragment that draws one item through a fragment method chosen
 * by kind. The item is stored untyped and cast in invoke: for kind 0 it must be a Value handed to
 * showValue, for any other kind an Attribute handed to showAttribute. Both paths skip when the
 * caller allows it and wrap the draw in optional trace markers.
 */
package ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.zalvivex.android.network.models.asyncDashboard.Attribute;
import app.zalvivex.android.network.models.asyncDashboard.Value;

import kotlin.jvm.functions.Function2;

// Compose content of ProductDetailsFragment: kind 0 shows a value, other kinds an attribute
public final class ProductDetailsComposeAction implements Function2 {
    /**
     * Zero selects the Value path; every other value, negatives included, selects the Attribute
     * path.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind, or the cast in invoke throws ClassCastException.
     */
    public final Object $item;
    public final ProductDetailsFragment this$0;

    public ProductDetailsComposeAction(ProductDetailsFragment productDetailsFragment, Object item, int kind) {
        this.kind = kind;
        this.this$0 = productDetailsFragment;
        this.$item = item;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Non-zero kinds are handled first and return early, so the code below runs only for kind
        // 0.
        if(this.kind != 0) {
            Composer composer = (Composer)composerObject;
            int changed = ((Number)changedObject).intValue();
            if((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            else {
                if(ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-232144144, changed, -1, "app.zalvivex.android.ui.fragments.ProductDetailsFragment.showVariationsData.<anonymous>.<anonymous> (ProductDetailsFragment.kt:2687)");
                }
                // The composer is passed on so the attribute is drawn inside this same
                // composition.
                this.this$0.showAttribute(((Attribute)this.$item), composer, 0);
                if(ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1734663484, changed, -1, "app.zalvivex.android.ui.fragments.ProductDetailsFragment.inflateDetails.<anonymous>.<anonymous> (ProductDetailsFragment.kt:1883)");
            }
            // Drawn inside this composition with the same composer, just like the attribute path.
            this.this$0.showValue(((Value)this.$item), composer, 0);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
