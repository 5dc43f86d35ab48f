/*
 * Request whose PIN fields store the getHasMackPass output computed with encodeHash whenever they
 * are assigned.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep

import com.beltera.domain.model.utils.getHasMackPass

@Keep
data class PinRequest(
    @Transient
    private val encodeHash: String
){
    /**
     * Stays an untransformed empty string until it is assigned.
     */
    var pin: String = ""
        set(value) {
            field = value.getHasMackPass(encodeHash)
        }

    var oldPin: String? = null
        set(value) {
            field = value?.getHasMackPass(encodeHash)
        }
}
