package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Plays the Lottie animation in assets/[assetName] in a loop.
 */
@Composable
fun lottieAnimation(modifier: Modifier, assetName: String) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            LottieAnimationView(context).apply {
                setAnimation(assetName)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        }
    )
}
