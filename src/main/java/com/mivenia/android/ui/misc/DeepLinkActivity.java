/*
 * Routes an incoming VIEW or NFC link to the screen it names, or sends it elsewhere. onCreate
 * stores the intent's data and action, then checkAndHandleDeepLink decides what to do.
 * Custom-scheme and universal links may first force a new login, then get their host corrected and
 * go to parseAndGo; other links are fetched with OkHttp so that a redirect target can be parsed
 * instead. parseAndGo reads numeric ids from the path segments and picks a handler by matching the
 * path against fixed patterns, and each handler opens a form or main screen, broadcasts to an open
 * form, loads a view fragment, or opens a browser. After a forced login, onActivityResult runs the
 * same check again on the stored uri and action.
 */
package com.mivenia.android.ui.misc;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonParseException;
import com.mivenia.android.R;
import com.mivenia.android.TrackViaApplication;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.api.ApiData;
import com.mivenia.android.lib_base_data.api.ApiManager;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.lib_base_data.network.exception.XVDeepLinkRedirectException;
import com.mivenia.android.lib_base_data.network.interceptor.RedirectInterceptor;
import com.mivenia.android.lib_base_data.util.SharedPreferencesUtilsKt;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.enums.ViewLoadType;
import com.mivenia.android.lib_base_ui.ext.ActivityExtKt;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;
import com.mivenia.android.lib_base_ui.util.LinkUtils;
import com.mivenia.android.lib_base_ui.util.ToastUtilsKt;
import com.mivenia.android.lib_base_ui.util.UIConstantsKt;
import com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.dispatch.DispatchActivity;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.login.view.LoginActivity;
import com.mivenia.android.utils.ext.UiComponentExtKt;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Listens for the view-loading fragment's callbacks and for the application's report that no
 * activity could take an intent.
 */
public class DeepLinkActivity extends FragmentActivity implements ViewLoadDialogFragment.ViewLoadListener,
		BaseUIApplication.OnNoActivityForIntentListener {
	/**
	 * Tag used for every Timber log line in this activity.
	 */
	private String TAG = DeepLinkActivity.class.getName();
	/**
	 * Reference to this activity, used when building intents and inside the anonymous OkHttp
	 * callback.
	 */
	protected DeepLinkActivity self = this;

	/**
	 * Request code for the login screen; onActivityResult only reprocesses the link when this code
	 * comes back.
	 */
	public static final int REQUEST_CODE = 12000;

	/**
	 * Link data and action captured in onCreate, kept in fields so the same link can be handled
	 * again after login.
	 */
	protected Uri uri;
	protected String action;

	/**
	 * Holds the current flow and step that incoming flow links are compared with.
	 */
	@Inject protected FlowService flowService;
	@Inject protected ServiceEndpoint apiEndpoint;
	@Inject protected SessionCoordinatorManager sessionManager;

	/**
	 * Logs the current user out and opens the login screen preloaded with whatever the link
	 * carried. A null host, user or password is simply left out, and a password without a user is
	 * dropped.
	 */
	private void forceLoginWithNewCredentials(String newHost, String newUsername, String newPassword){
        sessionManager.logoutUser(null,
				(recordSyncUtils, offlineDatabaseHelper, notificationManager) -> {
					// The logout callback clears the record cache, offline database and
					// notifications through the logout action.
					ActivityExtKt.logoutUserAction(this).deleteCacheAsync(recordSyncUtils, offlineDatabaseHelper, notificationManager);
				},
                new Continuation<Unit>() {
					@NotNull
					@Override
					public CoroutineContext getContext() {
						return Dispatchers.getDefault();
					}

					@Override
					public void resumeWith(@NotNull Object result) {

					}
				});

		//Go to sign in screen
		final Intent intent = new Intent(this, LoginActivity.class);

		if(newHost != null) // Use custom host when provided
			intent.putExtra("LOGIN_HOST", newHost);
		if(newUsername != null) {
			intent.putExtra("LOGIN_EMAIL", newUsername);
			//Only put custom password if new username has been provided
			if(newPassword != null) // Use custom password when provided
				intent.putExtra("LOGIN_HASH", newPassword);
		}
		// Started for result so that returning from login lands in onActivityResult with
		// REQUEST_CODE.
		startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * Finds which package handles a plain http VIEW intent by default; returns null when nothing
	 * resolves.
	 */
	private String getDefaultBrowserPackage(){
		final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
		final ResolveInfo resolveInfo = getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
		return resolveInfo != null ? resolveInfo.activityInfo.packageName : null;
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data){
		//Check that we are getting the request code we are expecting
		if(requestCode == REQUEST_CODE){
			//We returned from the SignIn activity -> Reparse the link
			Timber.tag(TAG).i("DeepLinkActivity, I'm starting to get the view again");
			// Reprocesses the stored uri and action whatever the result code was, so the
			// credential checks run again against the new session.
			checkAndHandleDeepLink();
		}else{
			// Any other request code falls through to the normal handling.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Opens a table view. With a form open, the ids go to that form by broadcast and this activity
	 * finishes; otherwise a ViewLoadDialogFragment loads the view and calls
	 * onFragmentLoadViewSuccess, which finishes. putLong unboxes the ids, and parseAndGo checks
	 * appId and tableId for null before calling this.
	 */
	private void handleViewDeepLink(final Long appId, final Long tableId, final Long viewId){
		if (AbstractCrudActivity.isFormActive()) {
			// If a form is active, send that data to the form activity
			final Bundle bundle = new Bundle();
			bundle.putLong("appId", appId);
			bundle.putLong("tableId", tableId);
			bundle.putLong("viewId", viewId);


			//flag that marks the request as coming from a deep link
			bundle.putBoolean("FROM_DEEP_LINK", true);

			// Intent carried inside the broadcast under deep_link_intent_data, tagged with the
			// "view" deep link type.
			final Intent intentView = new Intent(self, ViewLoadDialogFragment.class);
			intentView.putExtra("deep_link_type", "view");
			intentView.putExtras(bundle);

			sendFormBroadcast(bundle, intentView);

			finish();
		} else {
			final ViewLoadDialogFragment fragment = ViewLoadDialogFragment.newInstance(appId, tableId, viewId, true);
			fragment.setListener(self);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(fragment, "view_loader");
			// Allowing state loss keeps the commit from throwing if the activity's state was
			// already saved.
			transaction.commitAllowingStateLoss();
		}
	}

	/**
	 * True only when both the flowId and flowStepId query parameters are present and parse as
	 * longs. For "?flowId=4&flowStepId=9" it returns true; with flowId missing it returns false
	 * silently; with "flowId=x" it shows a toast and returns false.
	 */
	private boolean isPartOfFlow(final Uri uri) {
		String flowId = uri.getQueryParameter("flowId");
		String flowStepId = uri.getQueryParameter("flowStepId");
		try {
			if (flowId != null && flowStepId != null) {
				Long.parseLong(flowId);
				Long.parseLong(flowStepId);
				return true;
			}
		} catch (final NumberFormatException e) {
			ToastUtilsKt.showLongToast(this, "Flow parameters are not positive integers");
			return false;
		}
		return false;
	}

	/**
	 * Hands link data to the running flow when the link's flow and step match the ones flowService
	 * currently holds. On a match it stores an ApiData, brings the main task forward if needed,
	 * finishes and returns true; otherwise it returns false so the caller opens the form normally.
	 */
	private boolean handlePassingDataToFlow(
			final Uri uri, final Long appId, final Long tableId, final Long recordId
	) {
		Timber.tag(TAG).i(
				"Identifiers: appId=%s, tableId=%s, formId=%s",
				appId != null ? appId : "Not Set", tableId != null ? tableId : "Not Set",
				recordId != null ? recordId : "Not Set"
		);

		if (isPartOfFlow(uri)) {
			String flowDataString = uri.getQueryParameter("data");
			String jsonFilePart = uri.getQueryParameter("jsonFile");

			// These parses cannot fail, because isPartOfFlow has just confirmed that both values
			// parse as longs.
			Long inFlowId = Long.parseLong(uri.getQueryParameter("flowId"));
			Long inFlowStepId = Long.parseLong(uri.getQueryParameter("flowStepId"));

			// The toast listener lets ApiManager show its own messages while it compares the
			// incoming ids with the current ones.
			if (ApiManager.checkCurrentFlowAndStep(
					inFlowId, inFlowStepId, flowService.getFlowId(), flowService.getFlowStepId(),
					getApplicationContext(), getToastListener()
			)) {
				try {
					ApiData forSaving = new ApiData(
							appId, tableId, recordId, inFlowId, inFlowStepId, jsonFilePart, flowDataString
					);
					ApiManager.setData(forSaving);
				} catch (JsonParseException e) {
					ToastUtilsKt.showLongToast(this, getString(R.string.data_param_not_valid_json));
				}

				// When this activity is the root of its own task, the main screen's task is moved
				// to the front before this activity finishes.
				if (isTaskRoot()) {
					ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
					am.moveTaskToFront(MainActivity.taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION);
				}

				finish();
				return true;
			}
		}
		return false;
	}

	/**
	 * Opens a form for a new record. The form id comes from the segment after "form"; if it is
	 * missing, nothing is started and the activity just finishes. A link that is part of a
	 * matching flow is handed to the flow instead and returns early, because
	 * handlePassingDataToFlow has already finished the activity.
	 */
	private void handleRecordCreateDeepLink(
			final List<String> pathSegments, final Long appId, final Long tableId, final Uri uri, final boolean shouldClearStack
	) {
		// Retrieve the formId
		final Long formId = LinkUtils.getLongParamFromSegment(pathSegments, "form");

		// Open the correct activity
		Timber.tag(TAG).i(
				"Record create Identifiers: formId=%s",
				formId != null ? formId : "Not Set"
		);

		final Bundle bundle = new Bundle();
		// appId and tableId are unboxed here; parseAndGo checks both for null before routing.
		bundle.putLong("appId", appId);
		bundle.putLong("tableId", tableId);
		//flag that marks the request as coming from a deep link
		bundle.putBoolean("FROM_DEEP_LINK", true);

		//Open the correct activity
		if(formId != null){
			bundle.putLong("formId", formId);

			final Intent intent = new Intent(self, FormActivity.class);
			intent.putExtras(bundle);

			// By default the form starts in a fresh task with the back stack cleared;
			// clear_back_stack=false in the link turns this off.
			if(shouldClearStack)
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			if(isPartOfFlow(uri)) {
				if(handlePassingDataToFlow(uri, appId, tableId, formId)) {
					//Flow is traversed or dialog is shown, don't handle deep linking anymore
					return;
				}
			}

			//Handle deep linking
			if(AbstractCrudActivity.isFormActive())
				sendFormBroadcast(bundle, intent);
			else
				startActivity(intent);

		}

		finish();
	}

	/**
	 * Opens an existing record. The record id is read from the segment after "view"
	 * (records/view/N), which is distinct from viewId, read from "views". The form id is optional;
	 * without a record id nothing is started and the activity finishes.
	 */
	private void handleRecordDeepLink(
			final List<String> pathSegments, final Long appId, final Long tableId, final Long viewId, final boolean shouldClearStack
	) {
		// Retrieve the recordId and formId
		final Long recordId = LinkUtils.getLongParamFromSegment(pathSegments, "view");
		final Long formId = LinkUtils.getLongParamFromSegment(pathSegments, "form");

		// Open the correct activity
		Timber.tag(TAG).i(
				"Record Identifiers: recordId=%s, formId=%s", recordId != null ? recordId : "Not Set",
				formId != null ? formId : "Not Set"
		);

		final Bundle bundle = new Bundle();
		bundle.putLong("appId", appId);
		bundle.putLong("tableId", tableId);
		// viewId is unboxed too; both record patterns include a views segment.
		bundle.putLong("viewId", viewId);
		//flag that marks the request as coming from a deep link
		bundle.putBoolean("FROM_DEEP_LINK", true);

		//If there is a formId, use it
		if(formId != null)
			bundle.putLong("formId", formId);

		// Routes like the other handlers: it broadcasts to an open form, and otherwise starts
		// FormActivity.
		if(recordId != null){
			bundle.putLong("recordId", recordId);

			final Intent intent = new Intent(self, FormActivity.class);
			intent.putExtras(bundle);

			if(shouldClearStack)
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			//Handle deep linking
			if(AbstractCrudActivity.isFormActive())
				sendFormBroadcast(bundle, intent);
			else
				startActivity(intent);
		}
		finish();
	}


	/**
	 * Called when startActivitySafely finds no app for an intent; the message is only logged.
	 */
	@Override
	public void onNoActivityForIntent(String message) {
		Timber.tag(TAG).e(message);
	}

	/**
	 * Opens a flow on the main screen. When both ids are present the workflow id wins, and either
	 * one is stored under the same "flowId" key, so workflowId 7 with flowId 3 gives flowId=7.
	 * With neither id, only appId and the deep link flag are sent.
	 */
	private void handleFlowDeepLink(final Long appId, final Long workflowId, final Long flowId, final boolean shouldClearStack) {
		Timber.tag(TAG).i(
				"Identifiers: WorkflowId=%s, FlowId=%s",
				workflowId != null ? workflowId : "Not Set", flowId != null ? flowId : "Not Set"
		);
		final Bundle bundle = new Bundle();
		bundle.putLong("appId", appId);
		bundle.putBoolean("FROM_DEEP_LINK", true);

		if (workflowId != null || flowId != null) {
			bundle.putLong("flowId", workflowId != null ? workflowId : flowId);
		}

		final Intent intent = new Intent(self, MainActivity.class);
        intent.putExtra("deep_link_type", "flow");
		intent.putExtras(bundle);

		if(shouldClearStack)
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		if (AbstractCrudActivity.isFormActive()) {
			sendFormBroadcast(bundle, intent);
		} else {
			startActivity(intent);
		}

		finish();
	}

	/**
	 * Sends an implicit broadcast with the link's extras plus the intent this activity would
	 * otherwise have started, nested under deep_link_intent_data, so the open form receives both.
	 */
	private void sendFormBroadcast(final Bundle bundle, final Intent intent) {
		Intent deeplinkBroadcastIntent = new Intent("com.mivenia.android.deeplink.warn.user.BROADCAST");
		deeplinkBroadcastIntent.putExtras(bundle);
		deeplinkBroadcastIntent.putExtra("deep_link_intent_data", intent);
		sendBroadcast(deeplinkBroadcastIntent);
	}

	/**
	 * Sends the user to the main screen with the MALFORMED_DEEP_LINK type, or broadcasts instead
	 * when a form is open.
	 */
	private void handleMalformedDeepLink(final boolean shouldClearStack) {

		final Bundle bundle = new Bundle();
		bundle.putBoolean("FROM_DEEP_LINK", true);

		final Intent intent = new Intent(self, MainActivity.class);
		intent.putExtra("deep_link_type", "MALFORMED_DEEP_LINK");
		intent.putExtras(bundle);

		if(shouldClearStack)
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		//Handle deep linking
		if(AbstractCrudActivity.isFormActive()){
			sendFormBroadcast(bundle, intent);
		}else{
			startActivity(intent);
		}

		finish();
	}

	/**
	 * Hands a link that this code does not route to a browser, then finishes.
	 */
	private void openUnknownUrlInBrowser(Uri uri) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
		browserIntent.setData(uri);
		String defaultBrowserPackage = getDefaultBrowserPackage();
		if (defaultBrowserPackage != null) {
			// Pinning the package sends the link to the default browser rather than to any app,
			// this one included, that also claims it.
			browserIntent.setPackage(defaultBrowserPackage);
		}
		// This activity is passed as the listener, so a missing handler ends in
		// onNoActivityForIntent with the given message.
		TrackViaApplication.startActivitySafely(this, browserIntent, this,"Could not locate activity to handle URI");
		finish();
	}

	private void parseAndGo(final String correctedLink){
		//Parse the corrected link
		final Uri originalUri = Uri.parse(correctedLink);
		String linkToParse = correctedLink;
		if(linkToParse.contains("/#")) linkToParse = linkToParse.replace("/#", "/");
		Uri uri = Uri.parse(linkToParse);

		//Fetch the expected host
		String expectedHost = "https://"+uri.getHost();

		//Remove the trailing "/" if there is one
		if(expectedHost.endsWith("/")) expectedHost = expectedHost.substring(0,expectedHost.length()-1);

		//Update the apiEndpoint if the user is not logged yet
		if(!sessionManager.isLoggedIn())
			apiEndpoint.setEnvironmentUrl(expectedHost);

		// Each id is the number after its keyword segment; for example, apps/12/tables/34 gives
		// appId 12 and tableId 34.
		List<String> pathSegments = uri.getPathSegments();

		final Long appId = LinkUtils.getLongParamFromSegment(pathSegments, "apps");
		final Long tableId = LinkUtils.getLongParamFromSegment(pathSegments, "tables");
		final Long viewId = LinkUtils.getLongParamFromSegment(pathSegments, "views");
		final Long workflowId = LinkUtils.getLongParamFromSegment(pathSegments, "workflows");
		final Long flowId = LinkUtils.getLongParamFromSegment(pathSegments, "flows");
		// The back stack is cleared unless the link says otherwise. parseBoolean gives true only
		// for "true" in any letter case, so "no" or "1" both turn clearing off.
		boolean shouldClearStack = true;
		final String clearBackStackParam = uri.getQueryParameter("clear_back_stack");
		if(clearBackStackParam != null) {
			try {
				shouldClearStack = Boolean.parseBoolean(clearBackStackParam);
			} catch (Exception e) {
				//We use 'shouldClearStack' variable to honor default value
			}
		}

		// Log shit for debugging
		Timber.tag(TAG).i(
				"Resource Identifiers: appId=%d, tableId=%d, viewId=%d", appId, tableId, viewId
		);

		// Exact path shapes, tried with matches(), so the whole path must fit. recordPattern ends
		// at records/view/N/form/N and viewRecordPattern ends at records/view/N.
		final Pattern recordPattern = Pattern.compile(".*apps/[0-9]+/tables/[0-9]+/views/[0-9]+/records/view/[0-9]+/form/[0-9]+");
		final Pattern viewRecordPattern = Pattern.compile(".*apps/[0-9]+/tables/[0-9]+/views/[0-9]+/records/view/[0-9]+");
		final Pattern recordCreatePattern = Pattern.compile(".*apps/[0-9]+/tables/[0-9]+/records/new/form/[0-9]+");
		final Pattern viewPattern = Pattern.compile(".*apps/[0-9]+/tables/[0-9]+/views/[0-9]+");
		final Pattern workflowPattern = Pattern.compile(".*apps/[0-9]+/workflows/[0-9]+");
		final Pattern flowPattern = Pattern.compile(".*accounts/[0-9]+/apps/[0-9]+/flows/[0-9]+");
		// The same shapes tried with find(), which also accepts extra segments after a shape. For
		// example, /apps/1/tables/2/views/3/edit contains viewPattern and is treated as malformed.
		final List<Pattern> malformedLinkPatterns = Arrays.asList(
				recordPattern, viewRecordPattern, recordCreatePattern,
				viewPattern, workflowPattern, flowPattern
		);

		final String path = uri.getPath();
		// Separates custom-scheme links from web links for the branch that has no usable ids.
		final boolean isDeepLink = uri.getScheme().equals(getString(R.string.deeplink_scheme));

		// If non-null link, pass along as a deep link or intent
		if (appId != null && tableId != null) {

			// For links with both app and table ids, exact record, create and view shapes go to
			// their handlers. A known shape followed by extra segments is malformed, and anything
			// else opens in the browser.
			if (recordPattern.matcher(path).matches() || viewRecordPattern.matcher(path).matches()) {
				handleRecordDeepLink(pathSegments, appId, tableId, viewId, shouldClearStack);
			}
			//Check if it is a link to create a record
			else if (recordCreatePattern.matcher(path).matches()) {
				handleRecordCreateDeepLink(pathSegments, appId, tableId, uri, shouldClearStack);
			}
			//Check if it is a link to a table view
			else if (viewPattern.matcher(path).matches()) {
				handleViewDeepLink(appId, tableId, viewId);
			}
			//It's a deeplink with "apps/tables" and more... undefined section
			else if(malformedLinkPatterns.stream().anyMatch(pattern -> pattern.matcher(path).find())){
				handleMalformedDeepLink(shouldClearStack);
			}
			// It's not a link we understand, so open in web brower
			else {
				openUnknownUrlInBrowser(originalUri);
			}
		} else if (appId != null && (workflowId != null || flowId != null)) {
			// Workflow and flow links need an app id and one of the two ids, and their path must
			// match one of the two patterns exactly.
			if (workflowPattern.matcher(path).matches() || flowPattern.matcher(path).matches()) {
				handleFlowDeepLink(appId, workflowId, flowId, shouldClearStack);
			}
		} else if (isDeepLink) {
			// Check if it's a custom scheme link that doesn't contain any kind of keywords we recognize
			if(malformedLinkPatterns.stream().noneMatch(pattern -> pattern.matcher(path).find())){
				// A custom-scheme link with none of the known shapes anywhere is treated as
				// malformed; one that contains a shape but lacks the needed ids opens in the
				// browser.
				handleMalformedDeepLink(shouldClearStack);
			}else{
				openUnknownUrlInBrowser(originalUri);
			}

		} else {
			// It's not a link we understand, so open in web brower
			openUnknownUrlInBrowser(originalUri);
		}

	}

  /**
   * Toast callback handed to ApiManager so that its messages show on this activity.
   */
  private ApiManager.ToastListener getToastListener() {
		return (String message) -> {
      ToastUtilsKt.showLongToast(this, message);
		};
	}

	/**
	 * Only VIEW and NFC NDEF intents that carry a uri are handled; checkAndHandleDeepLink just
	 * finishes for anything else.
	 */
	private boolean shouldProceedWithDeeplink(){
		return action != null && (action.equals(Intent.ACTION_VIEW) || action.equals(NfcAdapter.ACTION_NDEF_DISCOVERED)) && uri != null;
	}

	protected void checkAndHandleDeepLink(){
		if(!shouldProceedWithDeeplink()){
			finish();
			return;
		}

		Timber.tag(TAG).i("Deep Link/Universal Link Detected: %s", uri);

		final String universalLinkBaseDomain = getString(R.string.universal_link_base_domain);

		// True when the host ends with the universal link base domain; a null host counts as not
		// universal.
		final boolean isUniversal = !(uri.getHost() == null || !uri.getHost().endsWith(
				universalLinkBaseDomain
		));

		if (uri.getScheme().equals(getString(R.string.deeplink_scheme)) || isUniversal) {
			// Credentials come from the user info part before "@". For "Jo:pw" the user becomes
			// "jo" and the password "pw"; "Jo" alone sets only the user; text with more than one
			// colon sets neither.
			final String userInfo = uri.getUserInfo();
			String deepHost = null;
			String deepUser = null;
			String deepPassword = null;
			if (userInfo != null && !userInfo.isEmpty()) {
				// Parse the credentials from the user info part of the link (user:password@host)
				final String[] cred = userInfo.split(":");
				if (cred.length == 2) {
					deepUser = cred[0].toLowerCase();
					deepPassword = cred[1];
				} else if (cred.length == 1) {
					deepUser = cred[0].toLowerCase();
				}
			}
			if (uri.getHost() != null && !uri.getHost().isEmpty()) {
				deepHost = "https://" + uri.getHost();
			}
			final String userEmail = sessionManager.getAccountCoordinator().getUserEmail();
			final String urlEndPoint = apiEndpoint.getUrl();
			// The trailing slash is removed so the endpoint can compare equal to deepHost, which
			// is built without one.
			final String urlWithoutLastSlash = urlEndPoint.endsWith("/") ?
					urlEndPoint.substring(0, urlEndPoint.length() - 1) : urlEndPoint;// without last slash

			final Pattern nonPublicUrlMatcher = Pattern.compile("\\S+\\.\\S+"); //Links with a custom host use a something.something structure.
			// A new login is forced in three cases: a non-universal link names a dotted host other
			// than the current endpoint; no user is signed in; or the link's user differs from the
			// signed-in email, ignoring case. The null check on userEmail comes first, so the last
			// comparison never runs on a null email.
			final boolean forceLoginWithNewCredentials =
					(deepHost != null && nonPublicUrlMatcher.matcher(deepHost).matches() && !deepHost.equals(urlWithoutLastSlash)  && !isUniversal)
							|| userEmail == null // There is no user logged in
							|| (deepUser != null && !userEmail.toLowerCase().equals(deepUser));
			//If the user information received in the deeplink is not equal to the one logged, force new login
			if(forceLoginWithNewCredentials){
				// Returning here defers routing; onActivityResult calls this method again after
				// the login screen closes.
				forceLoginWithNewCredentials(deepHost, deepUser, deepPassword);
				return;
			}

			//Re-create the link to handle the specific cases (without host, with an invalid host)
			String correctedLink = uri.toString();
			if(deepHost == null){
				correctedLink = correctedLink.replace(String.format("%s:///",
								getString(R.string.deeplink_scheme)),
								String.format("%s://go.deeplink.example/",
								getString(R.string.deeplink_scheme)));
			}else{
				if(!nonPublicUrlMatcher.matcher(deepHost).matches()){
					correctedLink = correctedLink.replace(String.format("%s://",
							getString(R.string.deeplink_scheme)),
							String.format("%s://"+apiEndpoint.getHost()+"/",
							getString(R.string.deeplink_scheme)));
				}
			}

			Timber.tag(TAG).i("Corrected DeepLink Detected: %s", correctedLink);

			parseAndGo(correctedLink);
		} else {
			// Other links are fetched first. An XVDeepLinkRedirectException that reaches onFailure
			// carries the redirect target, which is then parsed as a link.
			final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
			httpClient.addNetworkInterceptor(new RedirectInterceptor());
			OkHttpClient client = httpClient.build();
			FirebasePerfOkHttpClient.enqueue(client.newCall(new Request.Builder().url(uri.toString()).build()), new Callback() {
				@Override
				public void onFailure(@NotNull Call call, @NotNull IOException e) {
					if(e instanceof XVDeepLinkRedirectException) {
						// The redirect target is carried in the exception message
						String redirectedUrl = e.getMessage();
						Timber.tag(TAG).i("DeepLink redirect: %s", redirectedUrl);
						SharedPreferences preferences = SharedPreferencesUtilsKt.getSharedPreferences(getApplicationContext());
						// A debug preference can strip a form segment from the target. For
						// example, .../records/view/5/form/7 becomes .../records/view/5, which
						// then matches viewRecordPattern instead of recordPattern.
						boolean removeFormId = preferences.getBoolean(getString(R.string.debug_settings_remove_form_info_from_deeplink_key), false);
						if(removeFormId) {
							// Remove the '/form/#' part from the redirected link
							redirectedUrl = redirectedUrl.replaceAll("\\b/form/[0-9]+", "");
						}
						// Called on OkHttp's thread: the link's screens and toasts are handled on the main thread
						final String redirectedLink = redirectedUrl;
						runOnUiThread(() -> parseAndGo(redirectedLink));
					} else {
						// Any other failure starts the dispatch screen in a cleared task.
						Intent dispatchIntent = new Intent(self, DispatchActivity.class);
						dispatchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(dispatchIntent);
					}
				}
				@Override
				public void onResponse(@NotNull Call call, @NotNull Response response) {
					// A response that arrives without the redirect exception opens the original
					// uri in a browser.
					final Intent browserIntent = new Intent(Intent.ACTION_VIEW);
					browserIntent.setData(uri);
					TrackViaApplication.startActivitySafely(DeepLinkActivity.this, browserIntent);
					finish();
				}
			});
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		ButterKnife.bind(this);
		// Inject us with dagger goodness
		TrackViaInjector.getInstance().getAppComponent().inject(this);

		// Parse the deep link
		final Intent recvIntent = getIntent();
		uri = recvIntent.getData();
		action = recvIntent.getAction();

		// Runs after injection, because the handling reads sessionManager and apiEndpoint.
		checkAndHandleDeepLink();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Puts a constant entry into the state bundle before the superclass saves, so the saved
		// bundle is never empty.
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onFragmentLoadViewSuccess() {
		// The view fragment loaded, so this transient activity closes.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

  @Override
  public void startViewActivity(
      Bundle bundle,
      ViewLoadType viewLoadType,
      boolean finishOpener,
      int intentFlags,
      int requestCode
  ) {
    // Delegates to the shared helper and always passes the fixed view child request code.
    UiComponentExtKt._startViewActivity(
        this, bundle, viewLoadType, finishOpener, intentFlags, UIConstantsKt.VIEW_CHILD_REQUEST_CODE
    );
  }
}
