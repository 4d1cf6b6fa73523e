/*
 * Collects paging data from a flow and pushes each value into the post view of the fragment's
 * binding: as a grid for kind 0 and as a list for any other kind.
 */
package ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import androidx.paging.PagingData;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PagingDataCollector implements FlowCollector {
    public final int kind;
    public final CustomPostComposeFragment fragment;

    public PagingDataCollector(CustomPostComposeFragment customPostComposeFragment, int i) {
        this.kind = i;
        this.fragment = customPostComposeFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The binding is fetched again on every emission, so it must still be available
                // each time the flow emits.
                Object updateGridView = this.fragment.getBinding().postView.updateGridView((PagingData) obj, continuation);
                // If the update suspends, the suspension marker is returned so the collecting
                // coroutine suspends with it; otherwise emit completes at once with Unit.
                return updateGridView == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updateGridView : Unit.INSTANCE;
            default:
                Object updateListView = this.fragment.getBinding().postView.updateListView((PagingData) obj, continuation);
                return updateListView == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updateListView : Unit.INSTANCE;
        }
    }
}
