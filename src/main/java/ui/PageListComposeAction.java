/*
 * Compose content for PageListComposeFragment that turns the view model's paging data into
 * LazyPagingItems and hands them to the page list view in the fragment's binding. Both kinds
 * follow the same path: skip when the composer allows it, otherwise collect the items in the
 * current composition and build the list between optional trace markers; they differ only in
 * whether the list config goes along. The fragment's view model and binding must be available
 * whenever this lambda runs.
 */
package ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;


import kotlin.jvm.functions.Function2;


// Shows the paged list of PageListComposeFragment: kind 0 after a refresh, otherwise on view creation with the list config
public final class PageListComposeAction implements Function2 {
    /**
     * Zero builds the list without a config; any other value also passes the fragment's
     * listConfig.
     */
    public final int kind;
    public final PageListComposeFragment this$0;

    public PageListComposeAction(PageListComposeFragment pageListComposeFragment, int kind) {
        this.kind = kind;
        this.this$0 = pageListComposeFragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)composerObject;
                int changed = ((Number)changedObject).intValue();
                // A skipped run keeps the list built before; collection and list building happen
                // only when the body runs.
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1854351370, changed, -1, "app.zalvivex.android.ui.fragments.PageListComposeFragment.onRefreshButtonClick.<anonymous> (PageListComposeFragment.kt:372)");
                    }
                    PageListComposeFragment pageListComposeFragment = this.this$0;
                    // Collecting inside the composition ties the items to this composer; each run
                    // collects again from the view model's current pagingData.
                    LazyPagingItems items = LazyPagingItemsKt.collectAsLazyPagingItems(pageListComposeFragment.getViewModel().pagingData, null, composer, 0, 1);
                    // Only the items are passed here, so whatever config the list view falls back
                    // to applies on this path.
                    pageListComposeFragment.getBinding().amsPageListView.createPagePagingList(items);
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerObject;
                int changed = ((Number)changedObject).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1402796540, changed, -1, "app.zalvivex.android.ui.fragments.PageListComposeFragment.onViewCreated.<anonymous> (PageListComposeFragment.kt:168)");
                    }
                    PageListComposeFragment pageListComposeFragment = this.this$0;
                    LazyPagingItems items = LazyPagingItemsKt.collectAsLazyPagingItems(pageListComposeFragment.getViewModel().pagingData, null, composer, 0, 1);
                    // listConfig is read when the lambda runs, not when it is created, so a value
                    // set on the fragment before this run is used.
                    pageListComposeFragment.getBinding().amsPageListView.createPagePagingList(items, pageListComposeFragment.listConfig);
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
