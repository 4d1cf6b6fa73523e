/*
 * Holds the arguments of an order-list composable call so that it can be made again: kind 0 calls
 * renderOrders and any other kind calls renderEmptyOrders, both with the stored index.
 */
package ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class RecomposeUpdateLambda implements Function2 {
    /**
     * Index and changed flags are stored once at construction, so every re-run passes the same
     * values.
     */
    public final int index;
    public final int changed;
    public final int kind;
    public final MyOrdersFragment owner;

    public RecomposeUpdateLambda(MyOrdersFragment myOrdersFragment, int i, int i2, int i3) {
        this.kind = i3;
        this.owner = myOrdersFragment;
        this.index = i;
        this.changed = i2;
    }

    // Re-runs the composable with the original changed flags when its scope recomposes
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Bit 0 is set before the flags are adjusted, so changed 4 becomes 5 and the value
                // handed to updateChangedFlags always has its lowest bit on.
                this.owner.renderOrders(this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                this.owner.renderEmptyOrders(this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
