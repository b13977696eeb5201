/*
 * Reads help links stored as JSON in shared preferences, sorts each into a ProcessedHelpLink kind
 * and exposes the list as a Flow. The flow emits nothing until fetchHelpLinks runs, because the
 * backing LiveData starts empty. The account-deletion request is sent through
 * launchEmailWithFallback. That method targets com.google.android.gm when it is installed and
 * otherwise offers a chooser of mail apps.
 */
package com.mivenia.android.ui.navigation.support

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.network.response.HelpLinkItem
import com.mivenia.android.lib_base_data.persistence.model.AbstractModel
import com.mivenia.android.lib_base_data.util.getSharedPreferences
import com.mivenia.android.lib_base_ui.util.SupportLogUtils
import java.io.File
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow

public class SupportViewModel(
  application: Application,
) : AndroidViewModel(application) {
  private val _helpLinks: MutableLiveData<List<ProcessedHelpLink>> = MutableLiveData()

  private val helpLinks: LiveData<List<ProcessedHelpLink>> = _helpLinks

  /**
   * Emits each list set by fetchHelpLinks and stays silent before the first one.
   */
  public val helpLinksFlow: Flow<List<ProcessedHelpLink>> = helpLinks.asFlow()

  /**
   * Returns null when the helpLinkItems key is absent, and fetchHelpLinks treats that as no
   * update.
   */
  private fun getHelpLinkItemsFromPrefs(): List<HelpLinkItem>? {
    val jsonList: String? =
        getSharedPreferences(appContext).getString("helpLinkItems", null)
    if (jsonList == null) {
      return null
    }
    // The anonymous TypeToken subclass keeps the List element type, so Gson builds HelpLinkItem
    // objects.
    val typeToken: Type = object : TypeToken<List<HelpLinkItem>>() {}.type
    return Gson().fromJson<List<HelpLinkItem>>(jsonList, typeToken)
  }

  /**
   * Sends through one mail app, or through a chooser when that app is missing, and launches
   * nothing if no app handles mailto. With no attachment, no stream extra is added.
   */
  private fun launchEmailWithFallback(
    context: Context,
    recipientEmail: String,
    subject: String,
    message: String,
    chooserTitle: String,
    attachmentFile: File? = null,
  ) {
    val packageManager: PackageManager = context.getPackageManager()
    val emailIntent: Intent = Intent(Intent.ACTION_SEND).apply { type = "application/zip" }
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipientEmail))
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    emailIntent.putExtra(Intent.EXTRA_TEXT, message)
    if (attachmentFile != null) {
      // getUriForFile throws unless the file lies in a path that the named FileProvider exposes.
      emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
          context.getString(R.string.FILE_PROVIDER_AUTHORITY), attachmentFile))
    }
    // Lets the receiving app read the attached content URI, and the flag is carried into every
    // fallback copy below.
    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // A non-null launch intent serves only as proof that the package is installed, and the send
    // intent is then pinned to it.
    val gmailIntent: Intent? = packageManager.getLaunchIntentForPackage("com.google.android.gm")
    if (gmailIntent != null) {
      emailIntent.setPackage("com.google.android.gm")
      context.startActivity(emailIntent)
      return
    }
    // mailto is queried only to find mail-capable packages, and the intent actually sent is still
    // a copy of the ACTION_SEND one.
    val fallbackIntent: Intent = Intent(Intent.ACTION_SENDTO)
    fallbackIntent.setData(Uri.parse("mailto:"))
    val fallbackResolveInfos: List<ResolveInfo> =
        packageManager.queryIntentActivities(fallbackIntent, 0)
    if (fallbackResolveInfos.isNotEmpty()) {
      val finalIntents: MutableList<Intent> = ArrayList<Intent>(fallbackResolveInfos.size)
      for (resolveInfo: ResolveInfo in fallbackResolveInfos) {
        val sendIntent: Intent = Intent(emailIntent)
        sendIntent.setPackage(resolveInfo.activityInfo.packageName)
        finalIntents.add(sendIntent)
      }
      // With handlers A, B and C, the chooser wraps A's intent and lists B and C as
      // EXTRA_INITIAL_INTENTS.
      val initialIntent: Intent = finalIntents.first()
      val chooserIntent: Intent = Intent.createChooser(initialIntent, chooserTitle)
      if (finalIntents.size > 1) {
        val additionalIntents: Array<Intent> = finalIntents.subList(1, finalIntents.size).toTypedArray()
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, additionalIntents)
      }
      context.startActivity(chooserIntent)
      return
    }
  }

  private fun processHelpLinks(helpLinkItems: List<HelpLinkItem>): List<ProcessedHelpLink> {
    val processedLinks: MutableList<ProcessedHelpLink> = ArrayList<ProcessedHelpLink>(helpLinkItems.size)
    for (item: HelpLinkItem in helpLinkItems) {
      val processedLink: ProcessedHelpLink = when {
        item.link.isEmpty() -> // Title entry
          ProcessedHelpLink.Title(name = item.name)

        item.link.startsWith("http") || item.link.startsWith("https") ->         // Valid URL link
          ProcessedHelpLink.Url(name = item.name, link = item.link)

        item.link.contains("@") ->         // Email link
          ProcessedHelpLink.Email(name = item.name, email = item.link)

        else ->         // Invalid link
          ProcessedHelpLink.Invalid(name = item.name)
      }
      processedLinks.add(processedLink)
    }
    return processedLinks
  }

  /**
   * setValue must be called on the main thread, and when preferences hold no list the previous
   * value is kept.
   */
  public fun fetchHelpLinks() {
    val helpLinks: List<HelpLinkItem>? = getHelpLinkItemsFromPrefs()
    if (helpLinks != null) {
      val processedLinks: List<ProcessedHelpLink> = processHelpLinks(helpLinks)
      _helpLinks.setValue(processedLinks)
    }
  }

  /**
   * Returns true as soon as one mailto handler belongs to an enabled application, skips packages
   * that cannot be found, and returns false when there are no handlers.
   */
  public fun isEmailAppConfigured(context: Context): Boolean {
    val emailIntent: Intent = Intent(Intent.ACTION_SENDTO)
    emailIntent.setData(Uri.parse("mailto:"))
    val packageManager: PackageManager = context.getPackageManager()
    val resolveInfos: List<ResolveInfo> = packageManager.queryIntentActivities(emailIntent, 0)
    if (resolveInfos.isNotEmpty()) {
      for (resolveInfo: ResolveInfo in resolveInfos) {
        try {
          val appInfo: ApplicationInfo =
              packageManager.getApplicationInfo(resolveInfo.activityInfo.packageName, 0)
          if (appInfo.enabled) {
            return true
          }
        } catch (e: PackageManager.NameNotFoundException) {
        }
      }
    }
    return false
  }

  /**
   * Sends no attachment. With no current user, the ID text reads null, because calling toString on
   * a null receiver yields that string.
   */
  public fun sendAccountDeletionRequest(context: Context) {
    val subject: String =
        "Request Account Deletion " + SessionCoordinatorManager.instance.getAccountId()
    val currentUser: AbstractModel? =
        SessionCoordinatorManager.instance.userCoordinator.currentUser
    val body: String =
        "Fieldbase Support,\n\n Please delete my Fieldbase account.\n\n" +
            " [Enter any additional details or reason for account deletion.]\n\n" +
            " Fieldbase user ID: " + currentUser?.id.toString() + "\n\n Thank you!"

    launchEmailWithFallback(
      context = context,
      recipientEmail = "support@helpdesk.example",
      subject = subject,
      message = body,
      chooserTitle = "Send support email via"
    )
  }

  /**
   * SupportLogUtils handles this entirely, without going through launchEmailWithFallback.
   */
  public fun sendSupportLogsViaEmail(context: Context) {
    SupportLogUtils.sendSupportLogsViaEmail(context)
  }

  public class SupportViewModelFactory(
    private val application: Application,
  ) : ViewModelProvider.AndroidViewModelFactory(application) {
    /**
     * Builds a SupportViewModel when the requested class is SupportViewModel or one of its
     * supertypes, and rejects any other class.
     */
    public override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(SupportViewModel::class.java)) {
          SupportViewModel(application) as T
        } else {
          throw IllegalArgumentException("Unknown ViewModel class")
        }
  }
}
