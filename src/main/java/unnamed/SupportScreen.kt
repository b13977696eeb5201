/*
 * Builds the support screen in Jetpack Compose. SupportScreen gets a SupportViewModel through its
 * factory, calls fetchHelpLinks once and collects helpLinksFlow into state. A Scaffold shows a top
 * bar with a back button and a title in theme colors. Below it is a LazyColumn whose body comes
 * from supportListContent, which receives the collected links, colors, the email-app check with
 * its error text, the context, the logging flag, the view model and a coroutine scope. EmailItem,
 * UrlItem and InvalidItem share one row layout: a 16dp top spacer, a 24dp start inset, a 10dp
 * bottom spacer and a light gray divider inset 16dp on each side. TitleItem uses the same spacers,
 * but has no container around them.
 */
package unnamed

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.ui.navigation.support.ProcessedHelpLink
import com.mivenia.android.ui.navigation.support.SupportViewModel
import com.mivenia.android.utils.log.LoggingUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportScreen() {
    val context = LocalContext.current
    // The cast requires applicationContext to be an Application, because SupportViewModelFactory
    // takes an Application.
    val application = context.applicationContext as Application
    // The scope is tied to this composition, so coroutines launched in it are cancelled when
    // SupportScreen leaves composition. Here it is only passed on to supportListContent.
    val scope = rememberCoroutineScope()
    // viewModel() returns the instance already held by the nearest ViewModelStoreOwner when one
    // exists. The factory is used only to create the first instance, so the same view model
    // survives recomposition and configuration changes.
    val viewModel: SupportViewModel = viewModel(
        factory = SupportViewModel.SupportViewModelFactory(application)
    )
    // This is null when no OnBackPressedDispatcherOwner is provided, and the back button then does
    // nothing when tapped.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // All three theme colors are read from AccountThemeConfig on every recomposition rather than
    // remembered.
    val toolbarTextColor = Color(AccountThemeConfig.getInstance().menuColor)
    val toolbarBackgroundColor = Color(AccountThemeConfig.getInstance().getPrimaryColor(context))
    val buttonColor = Color(AccountThemeConfig.getInstance().buttonBgColor)
    val deleteAccountColor = colorResource(id = R.color.cancel_dialog_red)
    val isLoggingEnabled = LoggingUtils.isLoggingEnabled
    // This runs during composition, so the email-app check is repeated each time SupportScreen
    // recomposes. Its result goes down to the list content.
    val isEmailConfigured = viewModel.isEmailAppConfigured(context)
    val emailNotConfiguredErrorMsg = stringResource(id = R.string.email_app_not_Setup)
    // The list stays empty, and no links are shown, until the flow first emits.
    val helpLinks = viewModel.helpLinksFlow.collectAsState(initial = emptyList())

    // Keyed on Unit, so fetchHelpLinks runs once when the screen enters composition and not on
    // recomposition. It runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.fetchHelpLinks()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                // The back button sits inside the title slot
                title = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Dispatching through the back-press dispatcher lets registered callbacks
                        // handle the press before the activity's default back behavior.
                        IconButton(onClick = { onBackPressedDispatcher?.onBackPressed() }) {
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = null,
                                tint = toolbarTextColor
                            )
                        }
                        Text(
                            text = stringResource(id = R.string.support),
                            color = toolbarTextColor
                        )
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(
                    containerColor = toolbarBackgroundColor,
                    titleContentColor = toolbarTextColor
                )
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(),
            content = supportListContent(
                helpLinks = helpLinks,
                buttonColor = buttonColor,
                isEmailConfigured = isEmailConfigured,
                emailNotConfiguredErrorMsg = emailNotConfiguredErrorMsg,
                context = context,
                isLoggingEnabled = isLoggingEnabled,
                viewModel = viewModel,
                deleteAccountColor = deleteAccountColor,
                scope = scope
            )
        )
    }
}

/**
 * Shows a name that, when tapped, opens an email app addressed to email. Without a configured
 * email app, the row stays tappable and shows emailNotConfiguredErrorMsg as a long toast instead.
 */
@Composable
fun EmailItem(
    name: String,
    email: String,
    buttonColor: Color,
    isEmailConfigured: Boolean,
    emailNotConfiguredErrorMsg: String,
) {
    // The context is captured during composition so the click lambda can start the activity or
    // show the toast.
    val context = LocalContext.current

    // Dim the icon when no email app is configured
    val iconTint = if (isEmailConfigured) buttonColor else buttonColor.copy(alpha = 0.5f)

    // The Box lets the divider be aligned to the bottom edge over the Column. The divider overlays
    // the end of the 10dp spacer instead of adding to the row height.
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Horizontally the row has a 24dp start inset, a 24dp icon and a 12dp gap, so the name
            // starts 60dp from the left edge. The name then takes the remaining width minus its
            // 36dp end padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.email_outlined),
                    contentDescription = stringResource(id = R.string.email_label),
                    modifier = Modifier.size(24.dp),
                    tint = iconTint // Not disabled, just dimmed
                )
                Spacer(modifier = Modifier.width(12.dp))
                // With maxLines 2 and an ellipsis, a long name wraps once and is cut on its second
                // line. Gray text, together with the half-alpha icon, marks the unconfigured
                // state.
                ClickableText(
                    text = AnnotatedString(name),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 36.dp),
                    style = LocalTextStyle.current.copy(
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        color = if (isEmailConfigured) Color.Black else Color.Gray
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    onClick = {
                        if (isEmailConfigured) {
                            // ACTION_SENDTO with a mailto: URI offers the tap only to apps that
                            // handle mailto links. The address is inserted into the URI as given.
                            val intent = Intent(Intent.ACTION_SENDTO)
                            intent.data = Uri.parse("mailto:$email")
                            context.startActivity(intent)
                        } else {
                            android.widget.Toast.makeText(
                                context,
                                emailNotConfiguredErrorMsg,
                                android.widget.Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
        }

        // The divider is inset 16dp on each side, so it starts 8dp to the left of the 24dp content
        // inset.
        HorizontalDivider(
            thickness = 1.dp,
            color = Color.LightGray,
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.BottomStart)
                .padding(
                    start = 16.dp,
                    end = 16.dp
                )
        )
    }
}
/**
 * Shows name as plain, non-clickable black text with the same spacers and divider as the other
 * rows but no icons. Its text therefore starts at 24dp, not the 60dp of the email and link rows.
 */
@Composable
fun InvalidItem(name:String){
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = AnnotatedString(name),
                    style = LocalTextStyle.current.copy(
                        fontSize = 16.sp,
                        color = Color.Black
                    ),
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = Color.LightGray,
            modifier = Modifier
                .fillMaxWidth()
                .align(
                    alignment = Alignment.BottomStart
                )
                .padding(
                    start = 16.dp,
                    end = 16.dp
                )
        )
    }
}


/**
 * Emits its spacers, text and divider directly with no wrapping container, so how they stack
 * depends on the caller's layout. The divider follows the text instead of being aligned over a
 * Box's bottom edge.
 */
@Composable
fun TitleItem(title: String) {
    Spacer(modifier = Modifier.height(16.dp))
    // The text is padded 24dp on both sides, matching the 24dp start inset of the other rows.
    Text(
        text = title,
        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        color = Color.Black,
        fontSize = 16.sp,
        style = MaterialTheme.typography.bodyLarge
    )
    Spacer(modifier = Modifier.height(10.dp))
    HorizontalDivider(
        thickness = 1.dp,
        color = Color.LightGray,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp
            )
    )
}


/**
 * Shows a name that opens link with ACTION_VIEW, so the system chooses an app that can handle the
 * URI, such as a browser for an http link.
 */
@Composable
fun UrlItem(name: String, link: String, buttonColor: Color) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.open_in_new_outlined),
                    contentDescription = stringResource(id = R.string.help_url),
                    modifier = Modifier.size(24.dp),
                    tint = buttonColor
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The end padding here is only 8dp, compared with 36dp in EmailItem, because the
                // trailing arrow icon fills the end of the row.
                androidx.compose.foundation.text.ClickableText(
                    text = AnnotatedString(name),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    style = LocalTextStyle.current.copy(
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        color = Color.Black
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    onClick = {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                        try {
                            // Only ActivityNotFoundException is caught, so any other exception
                            // thrown by startActivity still propagates.
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No installed app can open this link, so the tap does nothing.
                        }
                    }
                )
                // The 14dp arrow follows the weighted text and has 16dp of end padding, so its
                // right edge lines up with the divider's 16dp end inset.
                Box(modifier = Modifier.padding(end = 16.dp)) {
                    Icon(
                        painter = painterResource(
                            R.drawable.arrow_forward_ios_outlined
                        ),
                        contentDescription = stringResource(
                            id = R.string.resource_type_name_link
                        ),
                        modifier = Modifier.size(14.dp),
                        tint = Color.LightGray
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = Color.LightGray,
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.BottomStart)
                .padding(
                    start = 16.dp,
                    end = 16.dp
                )
        )
    }
}
