/*
 * Draws the login screen: a branded left pane (background, logo, tagline, footer) beside a
 * scrollable form with username and password fields, a remember-me tile, a login button, a VPN
 * tile and an optional account switcher. The form holds no login data of its own. It shows a
 * LoginUiState and reports every user action through onEvent as a LoginEvent, while the view model
 * supplies the image loader and the tunnel state. Field editing is a two-step process: a focused
 * field stays read-only until a tap or an Enter/centre key turns editing on, and losing focus
 * turns it off again. Fixed focus links between the fields, the password toggle, the remember-me
 * tile and the login button decide where D-pad moves go.
 */
package app.core

import android.app.Activity
import android.net.VpnService
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.login.LoginViewModel

/**
 * Top-level screen composable that holds the UI-only state (editing flags, password visibility,
 * focus requesters), derives size tiers from the screen configuration and hands everything to
 * LoginForm. It also reacts to tunnel states that need VPN consent and shows the account switcher
 * while state.showAccountSwitcher is true.
 */
@Composable
fun LoginScreen(
    state: LoginUiState,
    onEvent: (LoginEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    // One loader serves both the background image and the logo, so both remote images go through
    // the same Coil configuration from the view model.
    val imageLoader = viewModel.getPanelImageLoader()
    // The VPN tile of the form follows the tunnel's state.
    val vpnState by viewModel.getWireGuardManager().vpnState.collectAsState()
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // The answer of the system's VPN consent dialog is passed on as granted or not.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        onEvent(VpnPermissionResult(granted = result.resultCode == Activity.RESULT_OK))
    }

    // Branding may be null; every use below falls back to a bundled resource in that case.
    val branding = state.branding

    // Opens the system's VPN consent dialog whenever the tunnel waits for it after a tap on the
    // VPN tile (an automatic connect with shouldPrompt is prompted by MainActivity itself); the
    // effect restarts only when the state changes, so one waiting state opens the dialog once.
    LaunchedEffect(vpnState) {
        // Copied to a local val because a delegated property cannot be smart-cast; the copy lets
        // the is-check narrow it to PermissionRequired.
        val authState = vpnState
        // States with shouldPrompt set are left alone here; only the non-prompting
        // PermissionRequired state opens the dialog from this screen.
        if (authState is PermissionRequired && !authState.shouldPrompt) {
            val intent = VpnService.prepare(context)
            // VpnService.prepare returns null when this app already holds VPN consent, so in that
            // case grant is reported at once without launching any dialog.
            if (intent != null) launcher.launch(intent) else onEvent(VpnPermissionResult(granted = true))
        }
    }

    // Visibility is driven only by the state flag; closing, selecting and removing all go out as
    // events, so the owner of LoginUiState decides when the dialog disappears.
    if (state.showAccountSwitcher) {
        SwitchAccountDialog(
            accounts = state.savedAccounts,
            activeAccountId = state.activeAccountId,
            connecting = state.isSwitchingAccount,
            onDismiss = { onEvent(AccountSwitchClosed) },
            onSelect = { account ->
                onEvent(SwitchToAccount(account))
            },
            onRemove = { account ->
                onEvent(RemoveAccount(account.id))
            },
        )
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same instances survive recomposition; the focusProperties links in
    // LoginForm compare against these exact objects, and new ones each frame would break D-pad
    // routing.
    val usernameFocusRequester = remember { FocusRequester() }
    val passwordFocusRequester = remember { FocusRequester() }
    val passwordToggleFocusRequester = remember { FocusRequester() }
    val loginButtonFocusRequester = remember { FocusRequester() }
    val rememberMeFocusRequester = remember { FocusRequester() }
    // Editing flags live here and are passed down as plain values with setters, so LoginForm stays
    // stateless for them and both fields keep their mode across its recompositions.
    val usernameEditing = remember { mutableStateOf(false) }
    val passwordEditing = remember { mutableStateOf(false) }
    // Held with remember only, so the password goes back to hidden whenever this screen leaves
    // composition.
    val showPassword = remember { mutableStateOf(false) }
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp
    val screenWidthDp = configuration.screenWidthDp
    // The two tiers are tested independently: compact uses height below 500dp, medium uses width
    // below 900dp. A 960x540 screen is neither, and a 800x480 screen is both.
    val isCompact = screenHeightDp < 500
    val isMedium = screenWidthDp < 900
    // Compact takes priority. For example, height 480 gives 480*0.4 = 192dp; height 600 with width
    // 800 gives 600*0.45 = 270dp; width 900 or more with height 500 or more uses the fixed 270dp.
    val logoSize = if (isCompact) {
        (screenHeightDp * 0.4f).dp
    } else if (isMedium) {
        (screenHeightDp * 0.45f).dp
    } else {
        270.dp
    }
    // Three tiers in the same order as the logo: compact 16sp, medium 18sp, otherwise 24sp.
    val taglineFontSize = if (isCompact) 16.sp else if (isMedium) 18.sp else 24.sp
    // Padding is applied around the left column and horizontally around the form; 16, 24 or 48dp
    // by tier.
    val contentPadding = if (isCompact) 16.dp else if (isMedium) 24.dp else 48.dp
    // Base vertical gap of the left column; the two gaps around the accent bar use 0.8 of it.
    val verticalSpacing = if (isCompact) 12.dp else if (isMedium) 16.dp else 24.dp

    // Layers stack in order: full-screen background image first, then the two-pane row drawn over
    // it.
    Box(modifier = modifier.fillMaxSize()) {
        val backgroundUrl = branding?.backgroundUrl
        // A null, empty or whitespace-only URL falls back to the bundled bg drawable, so the
        // screen never shows an empty background.
        if (!backgroundUrl.isNullOrBlank()) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(backgroundUrl).build(),
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        // Weights split the width 40/60 between the branding pane and the form pane; on a 1000dp
        // screen that is 400dp and 600dp.
        Row(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .weight(0.4f)
                    .fillMaxHeight(),
            ) {
                // A 30% black scrim over the background, drawn before the column so text and logo
                // stay on top and readable.
                Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f), RectangleShape))

                Column(
                    modifier = Modifier.fillMaxSize().padding(contentPadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    AppLogo(
                        branding = branding,
                        modifier = Modifier.size(logoSize),
                        imageLoader = imageLoader,
                    )

                    Spacer(modifier = Modifier.height(verticalSpacing))

                    // takeIf turns a blank loginText into null, so both a missing and a
                    // whitespace-only tagline show the default string.
                    val tagline = branding?.loginText?.takeIf { it.isNotBlank() }
                    // Line height is 1.3 times the font size, for example 18sp gives 23.4sp, which
                    // keeps multi-line taglines evenly spaced across tiers.
                    Text(
                        text = tagline ?: stringResource(R.string.login_tagline_default),
                        color = Color.White,
                        fontSize = taglineFontSize,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Center,
                        lineHeight = taglineFontSize * 1.3f,
                    )

                    // For example, a medium tier gap of 16dp becomes 12.8dp here.
                    Spacer(modifier = Modifier.height(verticalSpacing * 0.8f))

                    // A thin accent bar with a left-to-right gradient: 40x2dp on compact screens,
                    // 60x3dp otherwise.
                    Box(
                        modifier = Modifier
                            .width(if (isCompact) 40.dp else 60.dp)
                            .height(if (isCompact) 2.dp else 3.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(Brush.horizontalGradient(listOf(AccentPrimary, AccentSecondary))),
                    )

                    Spacer(modifier = Modifier.height(verticalSpacing * 0.8f))

                    // Reads state.branding, the same object held in branding above.
                    FooterText(
                        branding = state.branding,
                        fontSize = if (isCompact) 10.sp else 12.sp,
                    )
                }
            }

            // Right pane with a half-transparent panel colour; contentAlignment centres the
            // width-capped form both ways.
            Box(
                modifier = Modifier
                    .weight(0.6f)
                    .fillMaxHeight()
                    .background(PanelBackground.copy(alpha = 0.5f), RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The visibility toggle flips the hoisted flag, and the editing setters write
                // straight into the remembered states. The form is capped at 340dp wide on medium
                // widths and 480dp otherwise.
                LoginForm(
                    state = state,
                    onEvent = onEvent,
                    vpnState = vpnState,
                    showPassword = showPassword.value,
                    onTogglePasswordVisibility = { showPassword.value = !showPassword.value },
                    usernameFocusRequester = usernameFocusRequester,
                    passwordFocusRequester = passwordFocusRequester,
                    passwordToggleFocusRequester = passwordToggleFocusRequester,
                    loginButtonFocusRequester = loginButtonFocusRequester,
                    rememberMeFocusRequester = rememberMeFocusRequester,
                    keyboardController = keyboardController,
                    usernameEditing = usernameEditing.value,
                    onUsernameEditingChange = { usernameEditing.value = it },
                    passwordEditing = passwordEditing.value,
                    onPasswordEditingChange = { passwordEditing.value = it },
                    isCompact = isCompact,
                    modifier = Modifier
                        .widthIn(max = if (isMedium) 340.dp else 480.dp)
                        .padding(horizontal = contentPadding),
                )
            }
        }
    }
}

@Composable
fun FooterText(
    branding: LoginBranding?,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
) {
    // Only a null footerText falls back to the default string; unlike the tagline, a blank
    // footerText is shown as it is.
    Text(
        text = branding?.footerText ?: stringResource(R.string.login_footer_default),
        modifier = modifier,
        color = Color.White.copy(alpha = 0.5f),
        fontSize = fontSize,
        textAlign = TextAlign.Center,
    )
}

/**
 * Thin wrapper that maps the screen's account callbacks onto SwitchAccountDialogContent and passes
 * connecting on as switching.
 */
@Composable
fun SwitchAccountDialog(
    accounts: List<AccountInfo>,
    activeAccountId: String,
    connecting: Boolean,
    onDismiss: () -> Unit,
    onSelect: (AccountInfo) -> Unit,
    onRemove: (AccountInfo) -> Unit,
) {
    // The dialog cannot be dismissed while an account switch is in progress
    Dialog(onDismissRequest = { if (!connecting) onDismiss() }) {
        // The header button is wired to onDismiss directly, so it does not go through the
        // connecting check applied to dismiss requests.
        SwitchAccountDialogContent(
            accounts = accounts,
            selectedId = activeAccountId,
            switching = connecting,
            onAccountClick = onSelect,
            onDeleteClick = onRemove,
            onHeaderButtonClick = onDismiss,
        )
    }
}

/**
 * Stateless form body: every value comes from parameters, and every change goes out through
 * onEvent or the passed setters. It keeps only per-element focus flags for its own highlight
 * drawing.
 */
@Composable
fun LoginForm(
    state: LoginUiState,
    onEvent: (LoginEvent) -> Unit,
    vpnState: TunnelState,
    showPassword: Boolean,
    onTogglePasswordVisibility: () -> Unit,
    usernameFocusRequester: FocusRequester,
    passwordFocusRequester: FocusRequester,
    passwordToggleFocusRequester: FocusRequester,
    loginButtonFocusRequester: FocusRequester,
    rememberMeFocusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    usernameEditing: Boolean,
    onUsernameEditingChange: (Boolean) -> Unit,
    passwordEditing: Boolean,
    onPasswordEditingChange: (Boolean) -> Unit,
    isCompact: Boolean,
    modifier: Modifier,
) {
    val focusManager = LocalFocusManager.current
    // Size values switch only on isCompact; the medium tier plays no part inside the form.
    val titleFontSize = if (isCompact) 22.sp else 32.sp
    val labelFontSize = if (isCompact) 10.sp else 12.sp
    // The header gap is 40dp on non-compact screens and 20dp on compact ones.
    val headerSpacing = if (!isCompact) 40.dp else 20.dp
    val fieldSpacing = if (isCompact) 12.dp else 20.dp
    // Button height also sets the row height, and the two square tiles take this height as their
    // side through aspectRatio(1f).
    val buttonHeight = if (isCompact) 44.dp else 56.dp

    // verticalScroll lets the login row stay reachable when the compact tier still does not fit
    // the pane height.
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.login_subtitle),
            color = Color.White.copy(alpha = 0.8f),
            fontSize = if (isCompact) 15.sp else 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )

        // Read once and used three times: the error state of both fields and the message line
        // under the password.
        val errorMessage = state.error
        // The server label and its spacer are drawn only for a non-blank label, so an empty label
        // takes no space.
        if (state.serverLabel.isNotBlank()) {
            Spacer(modifier = Modifier.height(if (isCompact) 8.dp else 10.dp))
            Text(
                text = state.serverLabel,
                color = Color.White.copy(alpha = 0.55f),
                fontSize = if (isCompact) 16.5.sp else 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        }

        Spacer(modifier = Modifier.height(headerSpacing))

        Text(
            text = stringResource(R.string.login_username),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White.copy(alpha = 0.7f),
            fontSize = labelFontSize,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 1.sp,
        )

        Spacer(modifier = Modifier.height(if (isCompact) 4.dp else 8.dp))

        // Fields stay read-only until activated, so D-pad navigation does not open the keyboard
        val usernameInteractionSource = remember { MutableInteractionSource() }
        // Keyed to the remembered source, so a single collector runs while the field is on screen.
        // Release, not Press, starts editing, so this happens only once a tap is finished.
        LaunchedEffect(usernameInteractionSource) {
            usernameInteractionSource.interactions.collect { interaction ->
                if (interaction is PressInteraction.Release) {
                    onUsernameEditingChange(true)
                    keyboardController?.show()
                }
            }
        }

        // The value always comes from state.username and each edit is sent as UsernameChanged; the
        // text shown is therefore whatever the state owner stores, not local input. D-pad down is
        // routed to the password field.
        OutlinedTextField(
            value = state.username,
            onValueChange = { onEvent(UsernameChanged(it)) },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(usernameFocusRequester)
                .onFocusChanged { focusState ->
                    if (!focusState.isFocused && usernameEditing) {
                        // Only acts when editing was on, so moving focus past a read-only field
                        // does not call hide.
                        onUsernameEditingChange(false)
                        keyboardController?.hide()
                    }
                }
                .onPreviewKeyEvent { event ->
                    if (!usernameEditing && event.type == KeyEventType.KeyUp &&
                        (event.key == Key.Enter || event.key == Key.DirectionCenter)
                    ) {
                        onUsernameEditingChange(true)
                        keyboardController?.show()
                        true
                    } else {
                        false
                    }
                }
                .focusProperties { down = passwordFocusRequester },
            readOnly = !usernameEditing,
            placeholder = { Text(text = stringResource(R.string.login_username)) },
            leadingIcon = { Icon(imageVector = Icons.Filled.Person, contentDescription = null) },
            isError = !errorMessage.isNullOrBlank(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = {
                    onUsernameEditingChange(false)
                    keyboardController?.hide()
                    passwordFocusRequester.requestFocus()
                },
            ),
            singleLine = true,
            interactionSource = usernameInteractionSource,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                errorTextColor = Color.White,
                focusedContainerColor = Color.White.copy(alpha = 0.05f),
                unfocusedContainerColor = Color.White.copy(alpha = 0.03f),
                errorContainerColor = ErrorAccent.copy(alpha = 0.1f),
                cursorColor = AccentPrimary,
                focusedBorderColor = AccentPrimary,
                unfocusedBorderColor = Color.White.copy(alpha = 0.2f),
                errorBorderColor = ErrorAccent,
            ),
        )

        Spacer(modifier = Modifier.height(fieldSpacing))

        Text(
            text = stringResource(R.string.login_password),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White.copy(alpha = 0.7f),
            fontSize = labelFontSize,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 1.sp,
        )

        Spacer(modifier = Modifier.height(if (isCompact) 4.dp else 8.dp))

        // The Box lets the visibility toggle be placed over the end of the password field instead
        // of next to it.
        Box(modifier = Modifier.fillMaxWidth()) {
            val passwordInteractionSource = remember { MutableInteractionSource() }
            LaunchedEffect(passwordInteractionSource) {
                passwordInteractionSource.interactions.collect { interaction ->
                    if (interaction is PressInteraction.Release) {
                        onPasswordEditingChange(true)
                        keyboardController?.show()
                    }
                }
            }

            // The password field mirrors the username field's editing rules. Its Done action ends
            // editing, hides the keyboard, clears focus and sends LoginClicked; unlike the button,
            // this path does not check canLogin.
            OutlinedTextField(
                value = state.password,
                onValueChange = { onEvent(PasswordChanged(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(passwordFocusRequester)
                    .onFocusChanged { focusState ->
                        if (!focusState.isFocused && passwordEditing) {
                            // Same guard as the username field: leaving focus only ends editing
                            // that was already on.
                            onPasswordEditingChange(false)
                            keyboardController?.hide()
                        }
                    }
                    .onPreviewKeyEvent { event ->
                        if (!passwordEditing && event.type == KeyEventType.KeyUp &&
                            (event.key == Key.Enter || event.key == Key.DirectionCenter)
                        ) {
                            // Consumed so the first Enter only unlocks the field; a second Enter
                            // while editing goes on to the field and its Done action.
                            onPasswordEditingChange(true)
                            keyboardController?.show()
                            true
                        } else {
                            false
                        }
                    }
                    .focusProperties {
                        // Right leads to the visibility toggle, down to the login button, and up
                        // back to the username field.
                        up = usernameFocusRequester
                        right = passwordToggleFocusRequester
                        down = loginButtonFocusRequester
                    },
                readOnly = !passwordEditing,
                placeholder = { Text(text = stringResource(R.string.login_password)) },
                leadingIcon = { Icon(imageVector = Icons.Filled.Lock, contentDescription = null) },
                isError = !errorMessage.isNullOrBlank(),
                visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        onPasswordEditingChange(false)
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        onEvent(LoginClicked)
                    },
                ),
                singleLine = true,
                interactionSource = passwordInteractionSource,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    errorTextColor = Color.White,
                    focusedContainerColor = Color.White.copy(alpha = 0.05f),
                    unfocusedContainerColor = Color.White.copy(alpha = 0.03f),
                    errorContainerColor = ErrorAccent.copy(alpha = 0.1f),
                    cursorColor = AccentPrimary,
                    focusedBorderColor = AccentPrimary,
                    unfocusedBorderColor = Color.White.copy(alpha = 0.2f),
                    errorBorderColor = ErrorAccent,
                ),
            )

            // Focus is tracked locally so the toggle can draw its own ring and tint, since its
            // colours are set only through border and background.
            val toggleFocused = remember { mutableStateOf(false) }
            // Given both a requester and focusable so the password field and the remember-me tile
            // can target it by name; it only calls onTogglePasswordVisibility.
            IconButton(
                onClick = onTogglePasswordVisibility,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 4.dp)
                    .onFocusChanged { toggleFocused.value = it.isFocused }
                    .border(
                        width = if (toggleFocused.value) 2.dp else 0.dp,
                        color = if (toggleFocused.value) AccentPrimary else Color.Transparent,
                        shape = CircleShape,
                    )
                    .background(
                        if (toggleFocused.value) AccentPrimary.copy(alpha = 0.2f) else Color.Transparent,
                        CircleShape,
                    )
                    .focusRequester(passwordToggleFocusRequester)
                    .focusable()
                    .focusProperties {
                        // Left returns to the password field and down jumps to the login button,
                        // skipping the remember-me tile.
                        left = passwordFocusRequester
                        down = loginButtonFocusRequester
                    },
            ) {
                PasswordVisibilityIcon(focused = toggleFocused.value, showPassword = showPassword)
            }
        }

        // The message and its spacer appear only for a non-blank error, matching the isError check
        // on the fields.
        if (!errorMessage.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(if (isCompact) 8.dp else 12.dp))
            Text(
                text = errorMessage,
                modifier = Modifier.fillMaxWidth(),
                color = ErrorAccent,
                fontSize = if (isCompact) 12.sp else 14.sp,
            )
        }

        Spacer(modifier = Modifier.height(if (isCompact) 16.dp else 32.dp))

        // One row of three controls: a square remember-me tile, the login button taking the
        // remaining width through weight(1f), and a square VPN tile, with 8dp between them.
        Row(
            modifier = Modifier.fillMaxWidth().height(buttonHeight),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Local focus flag used only to thicken and brighten this tile's border.
            val rememberMeFocused = remember { mutableStateOf(false) }
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.White.copy(alpha = 0.08f))
                    .border(
                        width = if (rememberMeFocused.value) 2.dp else 1.dp,
                        color = if (rememberMeFocused.value) Color.White else Color.White.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(12.dp),
                    )
                    .focusRequester(rememberMeFocusRequester)
                    .onFocusChanged { rememberMeFocused.value = it.isFocused }
                    .focusable()
                    .focusProperties {
                        // Up goes to the visibility toggle and right to the login button; no left
                        // or down link is set here.
                        right = loginButtonFocusRequester
                        up = passwordToggleFocusRequester
                    }
                    .onPreviewKeyEvent { event ->
                        if (event.type == KeyEventType.KeyUp &&
                            (event.key == Key.Enter || event.key == Key.DirectionCenter)
                        ) {
                            // Enter or centre on key-up sends RefreshRequested and consumes the
                            // key; a tap on the inner IconButton sends the same event.
                            onEvent(RefreshRequested)
                            true
                        } else {
                            false
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                // Both paths into this tile raise the same event, whatever RememberMeContent draws
                // from state.
                IconButton(onClick = { onEvent(RefreshRequested) }) {
                    RememberMeContent(state = state, focused = rememberMeFocused.value)
                }
            }

            val loginButtonFocused = remember { mutableStateOf(false) }
            // For example, a filled username and password with isLoggingIn true still gives false;
            // any blank field or any of the three busy/done flags disables the button.
            val canLogin = state.username.isNotBlank() && state.password.isNotBlank() &&
                !state.isLoading && !state.isSuccess && !state.isLoggingIn
            Button(
                onClick = { onEvent(LoginClicked) },
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .focusRequester(loginButtonFocusRequester)
                    .focusProperties {
                        // Up goes straight to the username field and left to the remember-me tile;
                        // right and down use default focus search.
                        up = usernameFocusRequester
                        left = rememberMeFocusRequester
                    }
                    .onFocusChanged { loginButtonFocused.value = it.isFocused }
                    .focusable()
                    .border(
                        width = if (loginButtonFocused.value) 2.dp else 0.dp,
                        color = if (loginButtonFocused.value) Color.White else Color.Transparent,
                        shape = RoundedCornerShape(12.dp),
                    ),
                enabled = canLogin,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = Color.Gray.copy(alpha = 0.3f),
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                // Content is given the focus flag and full state, so it can draw focus and loading
                // looks on its own.
                LoginButtonContent(focused = loginButtonFocused.value, state = state)
            }

            // run scopes these locals to the VPN tile so their names do not leak into the rest of
            // the row.
            run {
                val authState = vpnState
                // The three flags come from one snapshot of vpnState; a state matching none of
                // them draws the neutral look.
                val isAuthorized = authState is VpnConnectedState
                val isPending = authState is PermissionRequired || authState is StaticSingleton
                val isFailed = authState is VpnError
                val externalFocused = remember { mutableStateOf(false) }
                // Order matters: authorized first, then pending, then failed, then neutral.
                val backgroundColor = if (isAuthorized) {
                    MaterialTheme.colorScheme.primary
                } else if (isPending) {
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
                } else if (isFailed) {
                    Color.Red.copy(alpha = 0.3f)
                } else {
                    Color.White.copy(alpha = 0.08f)
                }
                // Focus overrides every state colour with white; pending has no border colour of
                // its own and falls through to the neutral border.
                val borderColor = if (externalFocused.value) {
                    Color.White
                } else if (isAuthorized) {
                    MaterialTheme.colorScheme.primary
                } else if (isFailed) {
                    Color.Red.copy(alpha = 0.6f)
                } else {
                    Color.White.copy(alpha = 0.3f)
                }
                // Content colour follows the same priority as the background, so icon and fill
                // always change together.
                val contentColor = if (isAuthorized) {
                    Color.White
                } else if (isPending) {
                    Color.White.copy(alpha = 0.7f)
                } else if (isFailed) {
                    Color.Red
                } else {
                    Color.White.copy(alpha = 0.6f)
                }
                // No focusRequester is attached, so none of the explicit focus links points here;
                // the tile is reached only by default focus search. The border is 2dp when focused
                // or authorized and 1dp otherwise.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .background(backgroundColor)
                        .border(
                            width = if (!externalFocused.value && !isAuthorized) 1.dp else 2.dp,
                            color = borderColor,
                            shape = RoundedCornerShape(12.dp),
                        )
                        .onFocusChanged { externalFocused.value = it.isFocused }
                        .focusable()
                        .onPreviewKeyEvent { event ->
                            if (authState !is StaticSingleton && event.type == KeyEventType.KeyUp &&
                                (event.key == Key.Enter || event.key == Key.DirectionCenter)
                            ) {
                                // Keys are ignored while the state is StaticSingleton, matching
                                // the disabled IconButton below, so neither path sends
                                // SetupVpnClicked in that state.
                                onEvent(SetupVpnClicked)
                                true
                            } else {
                                false
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // Disabled for StaticSingleton only; PermissionRequired and VpnError still
                    // accept taps and send SetupVpnClicked again.
                    IconButton(
                        onClick = { onEvent(SetupVpnClicked) },
                        enabled = authState !is StaticSingleton,
                    ) {
                        // Pending and authorized are passed separately; a failed state reaches the
                        // content only through its red colour.
                        ExternalLoginContent(
                            contentColor = contentColor,
                            isPending = isPending,
                            isAuthorized = isAuthorized,
                        )
                    }
                }
            }
        }

        // The switch button appears only with two or more saved accounts; with zero or one there
        // is nothing to switch to.
        if (state.savedAccounts.size > 1) {
            Spacer(modifier = Modifier.height(if (isCompact) 16.dp else 24.dp))
            val switchFocused = remember { mutableStateOf(false) }
            // It has no focus links of its own and is reached by default downward focus search
            // from the row above.
            Button(
                onClick = { onEvent(AccountSwitchOpened) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (isCompact) 44.dp else 50.dp)
                    .onFocusChanged { switchFocused.value = it.isFocused }
                    .focusable()
                    .border(
                        width = if (switchFocused.value) 2.dp else 0.dp,
                        color = if (switchFocused.value) Color.White else Color.Transparent,
                        shape = RoundedCornerShape(12.dp),
                    ),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                contentPadding = PaddingValues(0.dp),
            ) {
                // Opening the dialog only sends AccountSwitchOpened; the dialog appears once the
                // state owner sets showAccountSwitcher.
                SwitchAccountButtonContent(focused = switchFocused.value, isCompact = isCompact)
            }
        }
    }
}

/**
 * Draws the logo inside a box of the caller's size, from a remote URL when branding gives a
 * non-blank one and from the bundled logo otherwise.
 */
@Composable
fun AppLogo(
    branding: LoginBranding?,
    modifier: Modifier,
    imageLoader: ImageLoader,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        val logoUrl = branding?.logoUrl
        if (!logoUrl.isNullOrBlank()) {
            // The bundled logo is both placeholder and error image, so a slow or failed download
            // still shows a logo at the same size.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(logoUrl).build(),
                contentDescription = stringResource(R.string.cd_app_logo),
                imageLoader = imageLoader,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(R.drawable.logo),
                error = painterResource(R.drawable.logo),
                contentScale = ContentScale.Fit,
            )
        } else {
            // Same content description and Fit scaling as the remote case, so both branches lay
            // out alike.
            Image(
                painter = painterResource(R.drawable.logo),
                contentDescription = stringResource(R.string.cd_app_logo),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
