package app.vallenex.sos

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.beltera.beltera.R

/**
 * The illustration at the top of the night-alarm info body: the same night-alarm image the SOS
 * screen shows.
 */
object BodyImageComposables {
    @JvmStatic
    @Composable
    fun bodyImage() {
        Image(
            painter = painterResource(R.drawable.baseline_currency_bitcoin_24),
            contentDescription = "night alarm image",
            modifier = Modifier.padding(bottom = 16.dp)
        )
    }
}
