/*
 * Delete-user request whose PIN is transformed by getHasMackPass with the transient encodeHash.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep

import com.beltera.domain.model.utils.getHasMackPass

@Keep
data class RequestDeleteUser(
    @Transient
    private val encodeHash: String
){
    /**
     * Stays an empty string until it is assigned.
     */
    var pin: String = ""
        set(value) {
            field = value.getHasMackPass(encodeHash)
        }
}
