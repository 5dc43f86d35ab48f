/*
 * Composes the running-notification screen: an information paragraph above a row holding a detail
 * button and a dismiss text. Both texts come from HTML string resources, parsed by
 * DateUtils.fromHtml and shown in AppTextView instances hosted through AndroidView. ApiService
 * checks choose which detail activity the button opens and which information string appears. The
 * screen must be hosted by RunningNotificationActivity, because BottomActions casts the
 * composition context to it in order to call finish().
 */
package runningnotification

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import adapters.DateUtils
import app.service.ApiService
import app.theme2.AppTheme
import app.ui.composables.GlobalToggleButton
import app.ui.composables.getResourceText
import com.beltera.beltera.R
import com.beltera.beltera.usescase.alerts.alertrunning.RunningNotificationActivity
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity
import com.beltera.beltera.usescase.alerts.prevalert.detail.PrevAlertDetailActivity

@Composable
fun BottomActions() {
  val htmlContentViewNoAlert = getResourceText(R.string.running_notification_text_btn)

  val text = DateUtils.fromHtml(htmlContentViewNoAlert)
  // Hard cast: composing this in any other host throws ClassCastException.
  val context = (LocalContext.current as RunningNotificationActivity)

  Row(
      modifier = Modifier.wrapContentHeight().fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
  ) {

    GlobalToggleButton(
        modifier = Modifier.wrapContentWidth().wrapContentHeight(),
        text = getResourceText(R.string.running_notification_btn),
        onClick = {
          // Opens the preventive alert detail when one is running, otherwise the alert detail
          if (ApiService().getPrevAlertRunning(context)) {
            // Both branches send extra_mine_first set to true plus FLAG_ACTIVITY_NEW_TASK, so only
            // the target activity differs.
            val myIntent =
                Intent((context as Context), PrevAlertDetailActivity::class.java).apply {
                  putExtra("extra_mine_first", true)
                  addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            context.startActivity(myIntent)
          } else {
            val myIntent =
                Intent((context as Context), AlertDetailActivity::class.java).apply {
                  putExtra("extra_mine_first", true)
                  addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            context.startActivity(myIntent)
          }
        }
    )

    // The factory creates the view once, update reapplies the parsed text whenever it runs, and a
    // tap finishes the activity.
    AndroidView(
        factory = ActionTextViewFactory::createTextView,
        modifier =
            Modifier.wrapContentWidth()
                .wrapContentHeight()
                .clickable { context.finish() }
                .padding(vertical = 24.dp),
        update = { it.text = text }
    )
  }
}

@Composable
fun InformationText() {
  val context = LocalContext.current
  val htmlContentViewNoAlert =
      getResourceText(
          if (ApiService().getHasProtectors(context)) R.string.running_notification_text_alert1
          else R.string.running_notification_text_alert2
      )
  val text = DateUtils.fromHtml(htmlContentViewNoAlert)

  AndroidView(
      factory = InfoTextViewFactory::createTextView,
      modifier = Modifier.fillMaxWidth().wrapContentHeight(),
      update = { it.text = text }
  )
}

@Composable
fun RunningNotificationScreen() {
  // The content lambda is cast to Function2<Composer, Int, Unit> and passed with currentComposer
  // and two integer arguments; the first argument is false.
  AppTheme.AppTheme(false, @Composable {
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
      // Declared first, so the information text sits above the actions in the centered column.
      InformationText()
      BottomActions()
    }
  } as Function2<Composer, Int, Unit>, currentComposer, 0, 1

  )
}
