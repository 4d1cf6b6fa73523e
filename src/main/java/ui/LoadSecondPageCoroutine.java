package ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Coroutine that hands a new SecondPageLoader to the cart screen's loadPage
public final class LoadSecondPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CartPagingFragment this$0;

    public LoadSecondPageCoroutine(CartPagingFragment cartPagingFragment, Continuation continuation) {
        this.this$0 = cartPagingFragment;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance bound to the same screen and the new continuation.
        return new LoadSecondPageCoroutine(this.this$0, continuation);
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // The scope is not used by the body; the new instance runs its body straight away.
        return ((LoadSecondPageCoroutine)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // loadPage takes no continuation, so the body finishes in one pass without suspending.
        this.this$0.loadPage(new SecondPageLoader());
        return Unit.INSTANCE;
    }
}
