/*
 * Coroutine body that, when started in a scope, passes false to the stored one-argument callback
 * and completes. invoke makes a fresh instance through create and runs its body right away with
 * Unit as the resumed result.
 */
package ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Coroutine that passes false to the callback
public final class LogoutFlagCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;

    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
    public LogoutFlagCallbackCoroutine(Function1 callback, Continuation continuation) {
        this.$callback = callback;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a new instance that keeps the same callback but binds the new
        // continuation; the value argument is unused.
        return new LogoutFlagCallbackCoroutine(this.$callback, continuation);
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LogoutFlagCallbackCoroutine)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result is a failure, so the callback is not reached after an
        // error.
        ResultKt.throwOnFailure(result);
        this.$callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
