/*
 * Lets the user pick a log level, browse the stored log files, read one file's text and delete all
 * logs, with every action going through DeveloperViewModel. DeveloperScreen keeps all navigation
 * and dialog state in remembered values and switches the Scaffold body between MainContent and
 * LogDetailsContent according to currentScreen. MainContent holds no state and only reports clicks
 * through callbacks that raise dialog flags. The three dialogs are drawn after the Scaffold
 * whenever their flag is true. Picking a file in the view-logs dialog sets selectedLogFile and
 * switches to details; the top bar's back button returns to the main content and clears that file.
 */
package unnamed

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.ui.navigation.developer.DeveloperViewModel
import com.mivenia.android.ui.navigation.developer.DeveloperViewModelFactory
import com.mivenia.android.ui.navigation.developer.LogLevel
import java.io.File

/**
 * Owns all screen state and wires the dialogs to the view model; the two content composables below
 * receive only values and callbacks from here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeveloperScreen() {
    val context: Context = LocalContext.current
    // viewModel() hands back the instance already held by the current ViewModelStoreOwner, so the
    // factory built here on each recomposition only matters the first time.
    val viewModel: DeveloperViewModel = viewModel(factory = DeveloperViewModelFactory(context))
    // Null when no back-dispatcher owner is provided, in which case the back button does nothing
    // on the main content.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // These theme colors are read from the singleton on every recomposition but are not Compose
    // state, so a change there shows only after something else triggers recomposition.
    val menuColor = Color(AccountThemeConfig.getInstance().menuColor)
    val primaryColor = Color(AccountThemeConfig.getInstance().getPrimaryColor(context))
    val buttonColor = Color(AccountThemeConfig.getInstance().buttonBgColor)
    val backgroundColor = colorResource(R.color.dashboard_recycler_view_background)
    val deleteColor = colorResource(R.color.cancel_dialog_red)

    // The main content's level label follows this value, so after setLogLevel the label changes
    // only if the view model's flow emits the new level.
    val selectedLogLevel by viewModel.selectedLogLevel.collectAsState()
    // The three dialog flags are independent; each click path raises exactly one, and each dialog
    // lowers only its own.
    val showLogLevelDialog = remember { mutableStateOf(false) }
    val showLogFilesDialog = remember { mutableStateOf(false) }
    val showDeleteLogsConfirmationDialog = remember { mutableStateOf(false) }
    // The file list is read from the view model once, when first composed. After that it is
    // re-read by refreshLogFiles, which also runs each time the view-logs dialog is opened.
    val logFiles = remember { mutableStateOf(viewModel.getLogFiles()) }
    // Held with remember rather than rememberSaveable, so an activity recreation drops back to the
    // main content and loses the selected file.
    val currentScreen = remember { mutableStateOf<Screen>(Screen.Main) }
    // Non-null only while the details content is shown; the top bar title reads it to decide what
    // to display.
    val selectedLogFile = remember { mutableStateOf<File?>(null) }

    // Reloads the list of log files from the view model
    fun refreshLogFiles() {
        // Assigning a new list recomposes the view-logs dialog, which reads logFiles.value for its
        // items.
        logFiles.value = viewModel.getLogFiles()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                colors =
                    TopAppBarDefaults.smallTopAppBarColors(
                        containerColor = primaryColor,
                        titleContentColor = menuColor,
                    ),
                title = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The back button acts in two steps: from details it returns to the main
                        // content and clears the file, otherwise it forwards to the activity's
                        // back dispatcher.
                        IconButton(
                            onClick = {
                                if (currentScreen.value == Screen.LogDetails) {
                                    currentScreen.value = Screen.Main
                                    // Clearing the file also resets the title, because the title
                                    // falls back to the developer string only when this is null.
                                    selectedLogFile.value = null
                                } else {
                                    dispatcher?.onBackPressed()
                                }
                            },
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                                tint = menuColor,
                            )
                        }
                        // While a file such as app.log is open the title reads app.log; on the
                        // main content it shows the developer string.
                        Text(
                            text = selectedLogFile.value?.name ?: stringResource(R.string.developer),
                            color = menuColor,
                        )
                    }
                },
            )
        },
        content = { paddingValues ->
            when (currentScreen.value) {
                // View logs re-reads the file list before opening the dialog, so files written
                // since the first composition appear.
                Screen.Main ->
                    MainContent(
                        paddingValues,
                        backgroundColor,
                        buttonColor,
                        deleteColor,
                        selectedLogLevel,
                        onLogLevelClick = { showLogLevelDialog.value = true },
                        onViewLogsClick = {
                            refreshLogFiles()
                            showLogFilesDialog.value = true
                        },
                        onDeleteLogsClick = { showDeleteLogsConfirmationDialog.value = true },
                    )
                // The file may be null here; LogDetailsContent accepts File? and passes it
                // unchanged to getLogContent.
                Screen.LogDetails -> LogDetailsContent(paddingValues, backgroundColor, selectedLogFile.value, viewModel)
                else -> {}
            }
        },
    )

    // Dialogs are composed after the Scaffold so they appear over whichever body is showing.
    if (showLogFilesDialog.value) {
        AlertDialog(
            onDismissRequest = { showLogFilesDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = { showLogFilesDialog.value = false },
                ) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.view_logs)) },
            text = {
                LazyColumn(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    // Items are positional with no keys; an empty list leaves only the title and
                    // the cancel button visible.
                    items(logFiles.value) { file ->
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .background(backgroundColor, RoundedCornerShape(8.dp))
                                    .clickable {
                                        // All three writes happen in one click handler, so the
                                        // next frame shows the details content with this dialog
                                        // already closed.
                                        selectedLogFile.value = file
                                        currentScreen.value = Screen.LogDetails
                                        showLogFilesDialog.value = false
                                    }
                                    .padding(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.file_copy_outlined),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = buttonColor,
                            )

                            Spacer(modifier = Modifier.width(8.dp))

                            Text(text = file.name)
                        }
                    }
                }
            },
            containerColor = Color.White,
            titleContentColor = Color.Black,
            textContentColor = Color.Black,
        )
    }

    // The level choice is applied on row click; the cancel button only closes the dialog without
    // changing anything.
    if (showLogLevelDialog.value) {
        AlertDialog(
            onDismissRequest = { showLogLevelDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = { showLogLevelDialog.value = false },
                ) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.log_level)) },
            text = {
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // entries yields every LogLevel constant in declaration order, so the rows
                    // follow the enum's order.
                    for (level in LogLevel.entries) {
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // The dialog closes right after the call regardless of
                                        // what setLogLevel does with the level.
                                        viewModel.setLogLevel(context, level)
                                        showLogLevelDialog.value = false
                                    }
                                    .padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The level's icon is a text string, drawn at 24sp beside its logName.
                            Text(level.icon, fontSize = 24.sp, modifier = Modifier.padding(end = 16.dp))
                            Text(level.logName)
                        }
                    }
                }
            },
            containerColor = Color.White,
            titleContentColor = Color.Black,
            textContentColor = Color.Black,
        )
    }
    // Deleting needs this extra confirmation step; the delete row in MainContent only raises the
    // flag.
    if (showDeleteLogsConfirmationDialog.value) {
        AlertDialog(
            onDismissRequest = { showDeleteLogsConfirmationDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.deleteLogFiles()
                        refreshLogFiles()
                        showDeleteLogsConfirmationDialog.value = false
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = deleteColor),
                ) {
                    Text(stringResource(R.string.delete_logs))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteLogsConfirmationDialog.value = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.delete_logs)) },
            text = { Text(stringResource(R.string.delete_logs) + "?") },
            containerColor = Color.White,
            titleContentColor = Color.Black,
            textContentColor = Color.Black,
        )
    }
}

/**
 * Shows a loading text first, then replaces it with the whole content of the given file.
 */
@Composable
fun LogDetailsContent(
    paddingValues: PaddingValues,
    backgroundColor: Color,
    logFile: File?,
    viewModel: DeveloperViewModel,
) {
    val loadingText = stringResource(R.string.loading)
    // The state is not keyed on logFile, so when the file changes the previous content stays
    // visible until the new content arrives.
    var logContent by remember { mutableStateOf(loadingText) }

    // Keyed on logFile: a new file cancels the running effect and starts a new load;
    // recompositions with the same file do not reload.
    LaunchedEffect(logFile) {
        logContent = viewModel.getLogContent(logFile)
    }

    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(paddingValues)
                .padding(16.dp),
    ) {
        // The entire content is a single item, so the list scrolls it as one block rather than
        // line by line.
        item {
            Text(text = logContent, fontSize = 12.sp)
        }
    }
}

/**
 * Holds no state of its own; every click is passed to the caller through the three callbacks.
 */
@Composable
fun MainContent(
    paddingValues: PaddingValues,
    backgroundColor: Color,
    buttonColor: Color,
    deleteColor: Color,
    selectedLogLevel: LogLevel,
    onLogLevelClick: () -> Unit,
    onViewLogsClick: () -> Unit,
    onDeleteLogsClick: () -> Unit,
) {
    // Background is applied before the padding so the color also fills the Scaffold's inset area,
    // then 24dp of inner spacing is added.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(paddingValues)
                .padding(24.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.debug_logging),
            color = Color.Gray,
            fontSize = 16.sp,
            style = MaterialTheme.typography.bodyLarge,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Card(
            shape = RoundedCornerShape(8.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                // The whole row is the click target for the level dialog, including the current
                // level shown at its end.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onLogLevelClick)
                            .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.file_copy_outlined),
                        contentDescription = stringResource(R.string.log_level),
                        modifier = Modifier.size(24.dp),
                        tint = buttonColor,
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    // weight(1f) takes the free width, pushing the level icon and name to the
                    // right edge.
                    Text(
                        text = stringResource(R.string.log_level),
                        color = Color.Black,
                        fontSize = 16.sp,
                        modifier = Modifier.weight(1f),
                    )

                    Text(
                        selectedLogLevel.icon,
                        fontSize = 24.sp,
                        modifier = Modifier.padding(end = 8.dp),
                    )

                    // Shows the enum constant's name, while the level dialog lists each level by
                    // logName, so the two labels can differ.
                    Text(
                        text = selectedLogLevel.name,
                        color = buttonColor,
                        fontSize = 16.sp,
                    )
                }

                // Separates the level row from the view-logs row inside the same card.
                HorizontalDivider(thickness = 1.dp, color = Color.LightGray)

                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onViewLogsClick)
                            .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.search_outlined),
                        contentDescription = stringResource(R.string.view_logs),
                        modifier = Modifier.size(24.dp),
                        tint = buttonColor,
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    Text(
                        text = stringResource(R.string.view_logs),
                        color = Color.Black,
                        fontSize = 16.sp,
                        modifier = Modifier.weight(1f),
                    )

                    // The trailing arrow reuses view_logs as its description, matching the leading
                    // icon.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = stringResource(R.string.view_logs),
                        tint = buttonColor,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.log_level_information_1),
            color = Color.Gray,
            fontSize = 12.sp,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.log_level_information_2),
            color = Color.Gray,
            fontSize = 12.sp,
        )

        // The larger gap sets the destructive delete card apart from the logging settings above.
        Spacer(modifier = Modifier.height(32.dp))

        Card(
            shape = RoundedCornerShape(8.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                // onDeleteLogsClick only opens the confirmation dialog.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onDeleteLogsClick)
                            .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icon and text both use deleteColor, the same color as the confirm button in
                    // the delete dialog.
                    Icon(
                        painter = painterResource(id = R.drawable.delete_filled),
                        contentDescription = stringResource(R.string.delete_logs),
                        modifier = Modifier.size(24.dp),
                        tint = deleteColor,
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    Text(
                        text = stringResource(R.string.delete_logs),
                        color = deleteColor,
                        fontSize = 16.sp,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}
