/*
 * Adapts a Measurer to a semantics lambda of arity one. The typed invoke rejects a null receiver,
 * and the Object bridge casts its argument and returns Unit for callers that hold a plain
 * Function1.
 */
package app.vallenex.sos;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ToolingUtilsKt;

import kotlin.Unit;

/**
 * Passes the remembered constraint layout measurer into the layout node's semantics through
 * ToolingUtilsKt.setDesignInfoProvider.
 */
public final class SemanticsBlock extends Lambda implements Function1 {
    /**
     * The measurer handed to setDesignInfoProvider on each invoke.
     */
    final Measurer $reference;

    public SemanticsBlock(Measurer measurer) {
        super(1);
        this.$reference = measurer;
    }

    public final void invoke(SemanticsPropertyReceiver semantics) {
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        ToolingUtilsKt.setDesignInfoProvider(semantics, this.$reference);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((SemanticsPropertyReceiver) obj);
        return Unit.INSTANCE;
    }
}
