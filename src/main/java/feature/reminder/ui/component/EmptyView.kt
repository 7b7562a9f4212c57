/*
 * Shows a full-screen placeholder made of a drawable icon above a title and a subtitle, all on the
 * theme background. The column fills the whole height and centers its children vertically, so the
 * group stays in the middle of the screen at any height. Both texts use the current content color
 * at medium alpha, so they look muted next to normal content.
 */
package feature.reminder.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun EmptyView(title: String, subtitle: String, @DrawableRes iconRes: Int, colorFilter: ColorFilter? = null) {
    // Surface paints the background and sets LocalContentColor to the matching content color,
    // which both Text calls below read and dim.
    Surface(color = MaterialTheme.colors.background) {
        Column(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a fixed 160dp height and ContentScale.FillHeight, the drawable is scaled to
            // exactly that height and keeps its aspect ratio. A null colorFilter draws the icon in
            // its own colors.
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().padding(top = 32.dp).height(160.dp),
                contentScale = ContentScale.FillHeight,
                colorFilter = colorFilter
            )

            // The 24dp side padding keeps long centered titles off the screen edges, and the 16dp
            // top padding separates the title from the icon.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 16.dp, end = 24.dp),
                color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )

            // The 32dp bottom padding mirrors the icon's 32dp top padding, so the block has equal
            // space above and below it.
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 4.dp, end = 24.dp, bottom = 32.dp),
                color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}
