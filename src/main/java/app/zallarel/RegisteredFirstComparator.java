/*
 * Orders TrustPhone entries so that those with isRegistered exactly TRUE come first. Each side
 * maps to false when registered and true otherwise, and false sorts before true, so a null or
 * false flag sorts after TRUE.
 */
package app.zallarel;

import com.beltera.domain.model.dto.TrustPhone;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class RegisteredFirstComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Boolean registered = ((TrustPhone) first).isRegistered();
        Boolean trueValue = Boolean.TRUE;
        return ComparisonsKt.compareValues(!Intrinsics.areEqual(registered, trueValue), !Intrinsics.areEqual(((TrustPhone) second).isRegistered(), trueValue));
    }

}
