/*
 * Binds one trusted contact row: bindViewModel passes the shared string cache, the contact and the
 * view model to the row's binding and applies them at once.
 */
package app.zallarel;

import adapters.StringCache;

import app.ui.BindingViewHolder;

import app.ui.binding.TrustPhoneItemBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class TrustedContactViewHolder extends BindingViewHolder {
        public TrustedContactViewHolder(TrustPhoneItemBinding trustedContactBinding) {
            super(trustedContactBinding);
            Intrinsics.checkNotNullParameter(trustedContactBinding, "trustedContactBinding");
        }

        @Override
        public void bind(Context context, Object item) {
            Intrinsics.checkNotNullParameter(context, "context");
        }

        public final void bindViewModel(TrustedContactsViewModel vm, Object contact) {
            Intrinsics.checkNotNullParameter(vm, "viewModel");
            // The numeric ids select the binding variables the row layout declares.
            // executePendingBindings evaluates the bindings immediately instead of waiting for the
            // next frame, so a reused row does not show the previous contact.
            this.getBinding().setVariable(14, StringCache.Companion.getInstance());
            this.getBinding().setVariable(11, contact);
            this.getBinding().setVariable(49, vm);
            this.getBinding().executePendingBindings();
        }
    }
