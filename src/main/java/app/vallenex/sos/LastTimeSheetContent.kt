/*
 * Lays out a column with an illustration, a heading, a label, a rounded row of hour, minute and
 * second values read from viewModel.elapsedCalendar, a second text and a button. The button closes
 * the hosting activity through finish(), and nothing here writes to view model state. The gaps
 * between blocks are fixed at 8, 18, 8, 16, 18 and 24 dp.
 */
package app.vallenex.sos

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltera.beltera.ui.screens.vallenex.ValleNexActivity
import com.beltera.beltera.ui.screens.vallenex.ValleNexViewModel
import app.ui.composables.GlobalButton
import app.ui.composables.getResourceText
import theme.darkPrimary
import theme.darkSecondary
import theme.timeRowBackground
import app.theme2.AppTypography

internal class LastTimeSheetContent(
    private val viewModel: ValleNexViewModel,
    private val activity: ValleNexActivity
) {

    @Composable
    fun composeLastTimeSheet(columnScope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            pressIllustration()

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = getResourceText(2131951903),
                color = darkPrimary,
                style = AppTypography.getHeadlineSmall()
            )

            Spacer(modifier = Modifier.height(18.dp))

            // The label uses an inline TextStyle with FontWeight.Black at 16 sp instead of an
            // AppTypography style.
            Text(
                text = getResourceText(2131952224),
                color = darkSecondary,
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Black)
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The background comes after the padding in the chain, so the 12 dp rounded fill is
            // inset 16 dp on each side instead of spanning the full width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(timeRowBackground, RoundedCornerShape(12.dp)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // hours, minutes and seconds of the calendar
                val cal = viewModel.elapsedCalendar
                // HOUR_OF_DAY runs from 0 to 23, so the hour slot never shows more than 23.
                // toString adds no zero padding, so 5 hours shows as "5" beside "h".
                itemRowTime(cal.get(java.util.Calendar.HOUR_OF_DAY).toString(), "h")
                // The values beside "m" and "s" are also unpadded: 7 shows as "7", not "07".
                itemRowTime(cal.get(12).toString(), "m")
                itemRowTime(cal.get(13).toString(), "s")
            }

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = getResourceText(2131952225),
                color = darkPrimary,
                style = AppTypography.getTypography().bodyLarge
            )

            Spacer(modifier = Modifier.height(18.dp))

            // No colors are passed here, unlike the first-time sheet's button, so GlobalButton's
            // own defaults apply. A click finishes the activity held since construction.
            GlobalButton(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 8.dp),
                textstr = getResourceText(2131951616),
                onClick = { activity.finish() }
            )

            // This gap plus the column's 16 dp bottom padding leaves 40 dp under the button.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
