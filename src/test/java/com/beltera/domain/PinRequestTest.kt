package com.beltera.domain

import com.beltera.domain.model.request.PinRequest
import com.beltera.domain.model.request.RequestDeleteUser
import com.beltera.domain.model.utils.getHasMackPass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinRequestTest {
    @Test
    fun pinIsStoredHashedWithTheUserKey() {
        val request = PinRequest("user-1")
        request.pin = "1234"
        assertNotEquals("1234", request.pin)
        assertEquals("1234".getHasMackPass("user-1"), request.pin)
        assertNotEquals("1234".getHasMackPass("user-2"), request.pin)
        assertNull(request.oldPin)
        request.oldPin = "0000"
        assertEquals("0000".getHasMackPass("user-1"), request.oldPin)
        assertEquals(RequestDeleteUser("user-1").apply { pin = "1234" }.pin, request.pin)
    }
}
