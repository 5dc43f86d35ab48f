package app.vallenex.sos;

import C9.Function1;

import D9.Intrinsics;
import D9.Lambda;

import I0.SemanticsPropertyReceiver;

import Z0.Measurer;
import Z0.ToolingUtilsKt;

import p9.Unit;

/**
 * Passes the remembered constraint layout measurer into the layout node's semantics through
 * ToolingUtilsKt.a.
 */
public final class SemanticsBlock extends Lambda implements Function1 {
    final Measurer $reference;

    public SemanticsBlock(Measurer measurer) {
        super(1);
        this.$reference = measurer;
    }

    public final void invoke(SemanticsPropertyReceiver semantics) {
        Intrinsics.g(semantics, "$this$semantics");
        ToolingUtilsKt.a(semantics, this.$reference);
    }

    @Override
    public Object c(Object obj) {
        invoke((SemanticsPropertyReceiver) obj);
        return Unit.a;
    }
}
