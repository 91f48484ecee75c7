/*
 * Exposes composables with plain parameter types for other code to call: channel rows, the
 * player's top bar, the VPN icon and coil's image content with its defaults filled in. Both
 * channel rows draw their content through one private ChannelRow, so a change to that row shows up
 * in both lists. imageContent replaces each null argument, and an alpha of exactly 0, with the
 * matching value from the coil scope. It passes the scope's colour filter through unchanged.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.ui.components.FocusCard

/**
 * App composables and icons that the compiled screens call by this name: the channel rows of the
 * live lists (LiveTVScreen.kt's ChannelItem look), the player's header, the VPN icon of the login
 * form, the cached Filled.KeyboardArrowDown vector, and coil's SubcomposeAsyncImageContent in the
 * shape the compiled callers pass it (a null argument, or a zero alpha, means the scope's value).
 */
object PlayerComposables {

    /** Filled.KeyboardArrowDown, built on first use by the section header that draws it. */
    @JvmField
    var cachedArrowDown: ImageVector? = null

    /** The VPN tile's icon of the login form. */
    @JvmStatic
    fun vpnIcon(): ImageVector = Icons.Filled.VpnKey

    /**
     * A channel of a live list: number, logo, name, the check mark of the current channel and the
     * watch icon, on a focus card. [modifier] is a Modifier, or null for none.
     */
    @JvmStatic
    @Composable
    fun channelItem(
        channel: LiveChannelContent,
        number: Int,
        selected: Boolean,
        current: Boolean,
        onClick: ZeroArgFunction,
        modifier: Any?,
    ) {
        // The modifier arrives untyped: anything that is not a Modifier, null included, counts as
        // no modifier, and full width with 2 dp vertical padding is always added after it.
        FocusCard(
            onClick = { onClick.invoke() },
            modifier = ((modifier as? Modifier) ?: Modifier).fillMaxWidth().padding(vertical = 2.dp),
            selected = selected,
        ) {
            // selected goes to the card, while current only adds the check mark inside the row.
            ChannelRow(channel, number, current)
        }
    }

    /** The same channel row, calling [onFocused] when it takes the focus. */
    @JvmStatic
    @Composable
    fun channelListItem(
        channel: LiveChannelContent,
        number: Int,
        selected: Boolean,
        current: Boolean,
        onClick: ZeroArgFunction,
        onFocused: ZeroArgFunction,
    ) {
        // Unlike channelItem this takes no modifier, so callers cannot change its width or
        // padding.
        FocusCard(
            onClick = { onClick.invoke() },
            modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
            selected = selected,
            onFocused = { onFocused.invoke() },
        ) {
            ChannelRow(channel, number, current)
        }
    }

    /**
     * Shared by both channel rows; it reads only the channel's logo URL and name, plus the number
     * and the current flag.
     */
    @Composable
    private fun ChannelRow(channel: LiveChannelContent, number: Int, current: Boolean) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // padStart(3) right-aligns the number in three characters, so 7 shows as two spaces
            // and then 7; numbers with four or more digits are left as they are.
            Text(
                number.toString().padStart(3),
                modifier = Modifier.width(32.dp),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
            )
            // A fixed 40 dp clipped box, so the logo and the fallback icon take the same space and
            // the channel names line up.
            Box(
                modifier = Modifier.size(40.dp).clip(RoundedCornerShape(4.dp))
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center,
            ) {
                val logo = channel.streamIcon
                // Null and empty URLs both show the TV icon; while a logo loads, or if it fails to
                // load, the app logo shows instead.
                if (!logo.isNullOrEmpty()) {
                    AsyncImage(
                        model = logo,
                        contentDescription = channel.name,
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(R.drawable.logo),
                        error = painterResource(R.drawable.logo),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Icon(Icons.Filled.Tv, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.White.copy(alpha = 0.5f))
                }
            }
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the name whatever space the fixed items leave, and Ellipsis keeps a
            // long name to one line so the icons stay in view; a null name shows as empty.
            Text(
                channel.name.orEmpty(),
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The check mark and its spacer appear together only for the current channel, so other
            // rows end directly with the play icon.
            if (current) {
                Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(18.dp), tint = AccentPrimary)
                Spacer(modifier = Modifier.width(8.dp))
            }
            // Only the play icon carries a content description; the TV and check icons pass null.
            Icon(
                Icons.Filled.PlayArrow,
                contentDescription = stringResource(R.string.watch_cd),
                modifier = Modifier.size(20.dp),
                tint = Color.White.copy(alpha = 0.5f),
            )
        }
    }

    /** The player's top bar: back button, then the title over its subtitle. */
    @JvmStatic
    @Composable
    fun PlayerHeader(title: String?, subtitle: String?, onBack: Function0<*>) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // onBack is a plain Function0 and its result is ignored.
            IconButton(onClick = { onBack.invoke() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back), tint = Color.White)
            }
            // weight(1f) lets the column take the width left after the button, so long titles are
            // ellipsized instead of pushing out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    title.orEmpty(),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // A null, empty or whitespace-only subtitle leaves the title alone in the column.
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        subtitle,
                        color = Color.White.copy(alpha = 0.7f),
                        fontSize = 14.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }

    /** coil's SubcomposeAsyncImageContent: draws the scope's image (see the class comment). */
    @JvmStatic
    @Composable
    fun imageContent(
        scope: SubcomposeAsyncImageScope,
        modifier: Modifier?,
        painter: Painter?,
        contentDescription: String?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        clipToBounds: Boolean,
    ) {
        // For example, a call with modifier, painter, alignment and contentScale all null,
        // contentDescription "x" and alpha 0 draws the scope's painter at the scope's alpha,
        // described as "x".
        scope.SubcomposeAsyncImageContent(
            modifier = modifier ?: Modifier,
            painter = painter ?: scope.painter,
            contentDescription = contentDescription ?: scope.contentDescription,
            alignment = alignment ?: scope.alignment,
            contentScale = contentScale ?: scope.contentScale,
            alpha = if (alpha == 0f) scope.alpha else alpha,
            colorFilter = scope.colorFilter,
            clipToBounds = clipToBounds,
        )
    }

    /** Same as [imageContent]. */
    @JvmStatic
    @Composable
    fun ModelImageContent(
        scope: SubcomposeAsyncImageScope,
        modifier: Modifier?,
        painter: Painter?,
        contentDescription: String?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        clipToBounds: Boolean,
    ) {
        // Forwards every argument unchanged, so both names follow the same default rules.
        imageContent(scope, modifier, painter, contentDescription, alignment, contentScale, alpha, clipToBounds)
    }
}
