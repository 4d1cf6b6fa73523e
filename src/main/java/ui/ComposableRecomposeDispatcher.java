/*
 * Re-runs a screen's Content composable when its recompose scope asks for it. The creator passes
 * the screen, the changed flags of the first call and a kind; invoke casts the screen to the
 * concrete type that kind selects and calls its Content with the given composer and the stored
 * flags, with the low bit set, passed through updateChangedFlags. The incoming changed argument is
 * unboxed but not used.
 */
package ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.factory.BaseFragment;

// Recomposition callback that calls Content again on the fragment selected by kind
public final class ComposableRecomposeDispatcher implements Function2 {
    /**
     * Values 0 to 6 each pick one screen type; any other value, negative ones included, reaches
     * the default branch and treats the screen as a WishListFragment.
     */
    public final int kind;
    /**
     * Must be an instance of the type the kind selects, or the cast in invoke throws
     * ClassCastException.
     */
    public final BaseFragment $tmp0_rcvr;
    /**
     * Flags from the first call, reused on every re-run so Content sees the same parameter state
     * each time.
     */
    public final int $$changed;

    public ComposableRecomposeDispatcher(BaseFragment baseFragment, int changed, int kind) {
        this.kind = kind;
        this.$tmp0_rcvr = baseFragment;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Example: kind 5 casts to CheckoutFragment and calls its Content; kind 9 matches no case
        // and lands in the default branch.
        switch(this.kind) {
            case 0: {
                ((Integer)changedObject).intValue();
                ((CartFragment)this.$tmp0_rcvr).Content(((Composer)composerObject), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer)changedObject).intValue();
                ((CartPagingFragment)this.$tmp0_rcvr).Content(((Composer)composerObject), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer)changedObject).intValue();
                ((NewReviewFragmentNew)this.$tmp0_rcvr).Content(((Composer)composerObject), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer)changedObject).intValue();
                ((PaymentMethodFragment)this.$tmp0_rcvr).Content(((Composer)composerObject), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer)changedObject).intValue();
                ((ProductListComposeFragment)this.$tmp0_rcvr).Content(((Composer)composerObject), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ((Integer)changedObject).intValue();
                ((CheckoutFragment)this.$tmp0_rcvr).Content(((Composer)composerObject), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ((Integer)changedObject).intValue();
                ((ShippingMethodFragment)this.$tmp0_rcvr).Content(((Composer)composerObject), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            // Catches every kind not matched above, so a wrong kind with a screen of another type
            // fails at the cast instead of doing nothing.
            default: {
                ((Integer)changedObject).intValue();
                ((WishListFragment)this.$tmp0_rcvr).Content(((Composer)composerObject), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
