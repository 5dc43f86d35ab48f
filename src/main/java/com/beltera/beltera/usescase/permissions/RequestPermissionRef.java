/*
 * One-argument bound reference to PendingPermissionsActivity.requestCurrentPermission. invoke
 * casts its argument to PermissionType and forwards it together with the receiver activity,
 * returning Unit.
 */
package com.beltera.beltera.usescase.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.beltera.domain.model.dto.PermissionType;

final class RequestPermissionRef extends FunctionReferenceImpl implements Function1 {
    RequestPermissionRef(Object receiver) {
        // Arity 1 matches Function1, and the descriptor records the PermissionType parameter and
        // void return.
        super(1, receiver, PendingPermissionsActivity.class, "requestCurrentPermission", "requestCurrentPermission(Lcom/beltera/domain/model/dto/PermissionType;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        this.invokeRequestPermission((PermissionType)p0);
        return Unit.INSTANCE;
    }

    public final void invokeRequestPermission(PermissionType p0) {
        // A null type fails here with Kotlin's null-parameter exception before reaching the
        // activity.
        Intrinsics.checkNotNullParameter(p0, "p0");
        PendingPermissionsActivity.requestCurrentPermission((PendingPermissionsActivity)this.receiver, p0);
    }
}
