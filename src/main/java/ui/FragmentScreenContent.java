/*
 * Supplies the composable content for several fragments through one two-argument function, with
 * the kind picking which fragment class and which content to draw. Compose calls invoke with the
 * composer and the changed flags. Each branch either skips when nothing has changed or runs its
 * body between optional trace markers. The fragment field is cast to a different class in each
 * branch, so the kind passed to the constructor must match the fragment given, or the cast throws
 * ClassCastException.
 */
package ui;

import kotlin.Unit;
import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.fragment.app.Fragment;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;


import kotlin.jvm.functions.Function2;


public final class FragmentScreenContent implements Function2 {
    /**
     * Picks the branch: 0 bottom sheet, 1 custom page list, 2 home shimmer, 3 orders progress bar,
     * 4 review, 5 payment method, and any other value shipping method.
     */
    public final int kind;
    /**
     * Held as the base Fragment type and cast to the concrete class only inside the matching
     * branch.
     */
    public final Fragment fragment;

    public FragmentScreenContent(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer reports skipping; flags 6 give 6 & 3 = 2 and skip on a skipping
                // composer, while flags 7 give 3 and always run the body.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // A start marker is written only while a trace is running, and the end marker
                    // below uses the same guard so the pair stays matched.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-505802775, intValue, -1, "app.zalvivex.android.ui.fragments.BottomSheetCommonFragment.onCreateView.<anonymous>.<anonymous> (BottomSheetCommonFragment.kt:86)");
                    }
                    // The cast comes after the skip test, so a skipped call never touches the
                    // fragment or its arguments.
                    BottomSheetCommonFragment bottomSheetCommonFragment = (BottomSheetCommonFragment) this.fragment;
                    BaseBundle arguments = bottomSheetCommonFragment.getArguments();
                    // Missing arguments and a missing key both become an empty string, which
                    // reaches the default branch instead of making the string switch throw on
                    // null.
                    String string = arguments != null ? arguments.getString("bottom_sheet_screen") : null;
                    if (string == null) {
                        string = "";
                    }
                    switch (string) {
                        case "language":
                            // Each screen gets its own replaceable group with a distinct key, so
                            // switching screens drops the old screen's slots instead of reusing
                            // them for different content.
                            composer.startReplaceableGroup(1045400614);
                            bottomSheetCommonFragment.displayLanguageChangePopup(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "delete":
                            composer.startReplaceableGroup(1045296268);
                            bottomSheetCommonFragment.displayDeleteAccount(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "logout":
                            composer.startReplaceableGroup(1045200819);
                            bottomSheetCommonFragment.displayLogout(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "exit":
                            composer.startReplaceableGroup(1045506448);
                            bottomSheetCommonFragment.displayExitPopup(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "settings":
                            composer.startReplaceableGroup(1045606888);
                            bottomSheetCommonFragment.displayNotificationPopup(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        // An empty group is still opened and closed for an unknown name, so this
                        // position in the composition keeps the same group structure whatever the
                        // argument holds.
                        default:
                            composer.startReplaceableGroup(1045695858);
                            composer.endReplaceableGroup();
                            break;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                // On a skip the previous output for this group is kept, and nothing in the switch
                // is read or redrawn.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(854566586, intValue2, -1, "app.zalvivex.android.ui.fragments.CustomPageListFragment.getCustomData.<anonymous> (CustomPageListFragment.kt:240)");
                    }
                    CustomPageListFragment customPageListFragment = (CustomPageListFragment) this.fragment;
                    // The paging flow is collected inside this composition, so the collection
                    // follows the composition's lifetime, and the items are handed to the page
                    // list view on every run of this body, not only the first.
                    LazyPagingItems items = LazyPagingItemsKt.collectAsLazyPagingItems(customPageListFragment.getViewModel().pagingData, null, composer2, 0, 1);
                    customPageListFragment.getBinding().amsPageListView.createPagePagingList(items);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(478178316, intValue3, -1, "app.zalvivex.android.ui.fragments.HomeFragment.showShimmerView.<anonymous> (HomeFragment.kt:3518)");
                    }
                    ((HomeFragment) this.fragment).shimmerContent(composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1820966984, intValue4, -1, "app.zalvivex.android.ui.fragments.MyOrdersFragment.showProgressBar.<anonymous> (MyOrdersFragment.kt:376)");
                    }
                    ((MyOrdersFragment) this.fragment).progressBarContent(composer4, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                // Branches from kind 4 on test the skip condition the other way round but reach
                // the same outcome as the branches above.
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-514945880, intValue5, -1, "app.zalvivex.android.ui.fragments.NewReviewFragmentNew.onViewCreated.<anonymous> (NewReviewFragmentNew.kt:129)");
                    }
                    ((NewReviewFragmentNew) this.fragment).reviewContent(composer5, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(869452969, intValue6, -1, "app.zalvivex.android.ui.fragments.PaymentMethodFragment.onViewCreated.<anonymous>.<anonymous> (PaymentMethodFragment.kt:62)");
                    }
                    ((PaymentMethodFragment) this.fragment).paymentContent(composer6, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Any kind outside 0 to 5, negative values included, lands here and casts to the
            // shipping method fragment.
            default:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-951504751, intValue7, -1, "app.zalvivex.android.ui.fragments.ShippingMethodFragment.onViewCreated.<anonymous>.<anonymous> (ShippingMethodFragment.kt:81)");
                    }
                    ((ShippingMethodFragment) this.fragment).shippingMethodContent(composer7, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
