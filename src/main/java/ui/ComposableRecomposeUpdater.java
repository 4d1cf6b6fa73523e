/*
 * Re-runs ListScreenState.Render with the page size and maximum height captured at construction,
 * so each recomposition draws the list with the same arguments as the first call.
 */
package ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

// Recomposition callback that calls ListScreenState.Render again
public final class ComposableRecomposeUpdater implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $pageSize;
    public final float $maxHeight;
    public final ListScreenState this$0;

    public ComposableRecomposeUpdater(ListScreenState listScreenState, int pageSize, float maxHeight, int changed, int defaults) {
        this.this$0 = listScreenState;
        this.$pageSize = pageSize;
        this.$maxHeight = maxHeight;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer)changedObject).intValue();
        // The stored changed flags go in the third slot and the default flags, with the low bit
        // set and passed through updateChangedFlags, go last after the composer; the incoming
        // changed value is ignored.
        this.this$0.Render(this.$pageSize, this.$maxHeight, this.$$changed, ((Composer)composerObject), RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
        return Unit.INSTANCE;
    }
}
