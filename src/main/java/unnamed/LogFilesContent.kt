/*
 * Fills a lazy list with one clickable card per log file, followed by one fixed bottom spacer. The
 * files come from logFiles.value, read each time invoke builds the list content. Each card's click
 * is handled by an OpenLogDetailsAction built for that file. That action also receives the files
 * dialog flag, the selected-file state and the current-screen state, so any change to those shared
 * states happens there rather than in this class. The two colors style the card background and the
 * letter circle.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File

@Suppress("FunctionName")
class LogFilesContent(
	private val logFiles: MutableState<List<File>>,
	private val backgroundColor: Color,
	private val showLogFilesDialog: MutableState<Boolean>,
	private val selectedLogFile: MutableState<File?>,
	private val currentScreen: MutableState<Screen>,
	private val buttonColor: Color,
) : (LazyListScope) -> Unit {
	override fun invoke(scope: LazyListScope) {
		// Builds the content as an extension lambda on LazyListScope and then applies it to the
		// given scope, so items and item add entries to that scope.
		val content: LazyListScope.() -> Unit = {
			val list = logFiles.value
			items(list.size) { index ->
				val file = list[index]
				// The whole full-width card is clickable, and its click runs the action created
				// for this particular file.
				Card(
														modifier =
															Modifier
																.fillMaxWidth()
																.padding(horizontal = 2.dp)
																.clickable(onClick = OpenLogDetailsAction(file, showLogFilesDialog, selectedLogFile, currentScreen)),
														shape = RoundedCornerShape(8.dp),
														colors = CardDefaults.cardColors(containerColor = backgroundColor),
														elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
													) {
														Row(
															modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp).fillMaxWidth(),
															verticalAlignment = Alignment.CenterVertically,
														) {
															// Circle with first letter
															Box(
																modifier =
																	Modifier
																		.size(28.dp)
																		.clip(CircleShape)
																		.background(buttonColor),
																
																contentAlignment = Alignment.Center,
															) {
																// Shows the first character of the file name, for
																// example "app.log" gives "a". first() needs a
																// non-empty name and throws NoSuchElementException
																// otherwise.
																Text(
																	text = file.name.first().toString(),
																	color = Color.White,
																	fontSize = 14.sp,
																	fontWeight = FontWeight.Bold,
																)
															}
															// weight(1f) on the name below gives it all the row
															// width left after the 28dp circle and this 12dp
															// gap. A long name is cut to a single line ending in
															// an ellipsis.
															Spacer(modifier = Modifier.width(12.dp))
															// File name (single line only)
															Text(
																text = file.name,
																modifier = Modifier.weight(1f),
																fontSize = 12.sp,
																maxLines = 1,
																overflow = TextOverflow.Ellipsis,
															)
														}
													}
			}
			item {
				// One trailing 24dp spacer added after all file cards. It is present even when the
				// file list is empty.
				Spacer(modifier = Modifier.height(24.dp))
			}
		}
		content(scope)
	}
}
