/*
 * Activity-result contract that opens PhoneCodeActivity and returns the phone code string it sends
 * back; the RegisterActivity input is only null-checked.
 */
package app.login.screen;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.beltera.beltera.ui.screens.register.RegisterActivity;
import com.beltera.beltera.usescase.loginregister.phonecode.PhoneCodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneCodeContract extends ActivityResultContract<RegisterActivity, String> {
    @Override
    public Intent createIntent(Context context, RegisterActivity input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return new Intent(context, PhoneCodeActivity.class);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK. Any other result, or a missing intent, gives null.
        if (resultCode == -1 && intent != null) {
            return intent.getStringExtra("extra_current_phone_code");
        }
        return null;
    }
}
