/*
 * Integer ids that name the data-binding variables and observable properties of this module's
 * layouts. Binding code uses them to say which variable is being set or which value changed. Id 0
 * is the reserved _all id, and the rest run from 1 to 63 in case-sensitive alphabetical order of
 * their names, so each name has exactly one id and the ids are consecutive.
 */
package com.mivenia.android.lib_base_ui;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it.
 * Any class using these ids must be recompiled when the numbering changes.
 */
public class BR {

    /**
     * Passing 0 as the changed property id tells data binding that any property may have changed,
     * so all bound expressions of the layout are evaluated again.
     */
    public static final int _all = 0;

    public static final int actionCTAText = 1;

    public static final int addToExistingAppGroupVisibility = 2;

    public static final int animationViewX = 3;

    public static final int animationViewY = 4;

    public static final int buildNewAppGroupVisibility = 5;

    public static final int buttonBg = 6;

    public static final int chartElement = 7;

    public static final int closeButtonVisibility = 8;

    public static final int countString = 9;

    public static final int dashboardContentElement = 10;

    public static final int emptyVisibility = 11;

    public static final int errorMessageVisibility = 12;

    public static final int errorStringHeader = 13;

    public static final int errorStringLoginIn = 14;

    public static final int errorStringSub = 15;

    public static final int errorVisibility = 16;

    public static final int fastStartListItem = 17;

    public static final int headerText = 18;

    public static final int helpHubTutorial = 19;

    public static final int iconDrawable = 20;

    public static final int iconResId = 21;

    public static final int imageLoaded = 22;

    public static final int includeVar = 23;

    public static final int isEnabled = 24;

    public static final int isOffline = 25;

    public static final int isOnline = 26;

    public static final int items = 27;

    public static final int labelHeight = 28;

    public static final int labelWidth = 29;

    public static final int list = 30;

    public static final int loadingIconDrawable = 31;

    public static final int loadingText = 32;

    public static final int loadingVisibility = 33;

    public static final int lottieAnimationVisibility = 34;

    public static final int marginBottom = 35;

    public static final int name = 36;

    public static final int newAppName = 37;

    public static final int noFieldsMessage = 38;

    public static final int option = 39;

    public static final int retryVisibility = 40;

    public static final int sandboxEntitySelectionRecyclerItem = 41;

    public static final int sandboxFilterSelectionChild = 42;

    public static final int sandboxItem = 43;

    public static final int selectOneText = 44;

    public static final int selected = 45;

    public static final int selectedAppText = 46;

    public static final int shortcutElement = 47;

    public static final int shortcutItem = 48;

    public static final int shortcutRecyclerElementList = 49;

    public static final int shortcutTitle = 50;

    public static final int shouldLaunchSandbox = 51;

    public static final int subtitleText = 52;

    public static final int superAdminOptionsVisibility = 53;

    public static final int tapAndHoldText = 54;

    public static final int tapAndHoldX = 55;

    public static final int tapAndHoldY = 56;

    public static final int themedModel = 57;

    public static final int title = 58;

    public static final int titleBackgroundResId = 59;

    public static final int titleColorId = 60;

    public static final int urlString = 61;

    public static final int viewModel = 62;

    public static final int viewState = 63;
}
