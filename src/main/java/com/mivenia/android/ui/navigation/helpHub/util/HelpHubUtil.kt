/*
 * Builds the help hub's tutorial data and holds small helpers used around it. getHelpHubTutorials
 * groups tutorials into keyed buckets, and each bucket's list comes from a builder such as
 * getGridTutorials. The remaining functions size a badge to its parent, decide whether to show it,
 * and build a tutorial typed by its activity.
 */
package com.mivenia.android.ui.navigation.helpHub.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.badge.BadgeDrawable
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.ui.UISharedUtils
import com.mivenia.android.ui.discovery.grid.TapAndHoldGridActivity
import com.mivenia.android.ui.navigation.helpHub.model.HelpHubTutorial
import com.mivenia.android.ui.navigation.helpHub.selection.HelpHubSelectionParent

/**
 * Returns a single bucket keyed by the grid key; another category would need its own add call here
 * with its own tutorial builder.
 */
fun getHelpHubTutorials(): List<HelpHubSelectionParent> {
    val tutorials = mutableListOf<HelpHubSelectionParent>()

    tutorials.add(
        HelpHubSelectionParent(
            bucket = HelpHubKey.GRIDS.getKey(),
            helpHubTutorials = getGridTutorials()
        ),
    )

    return tutorials
}

// lists
fun getGridTutorials(): List<HelpHubTutorial<*>> {
    val tutorials = mutableListOf<HelpHubTutorial<*>>()

    // tap and hold
    tutorials.add(
        HelpHubTutorial(
            title = "View Text in Grid",
            description = "Simple tap and hold interaction for expanding text in a grid",
            tutorialActivity = TapAndHoldGridActivity::class.java
        ),
    )

    return tutorials
}

// extensions
fun BadgeDrawable.setBoundsFor(anchor: View, parent: FrameLayout) {
    // Sizes the badge to the parent's full drawing rect before updateBadgeCoordinates places it
    // against the anchor inside that same parent.
    val rect = Rect()
    parent.getDrawingRect(rect)
    setBounds(rect)
    updateBadgeCoordinates(anchor, parent)
}

// global functions
fun shouldShowBadge(context: Context) =
    !UISharedUtils.getInstance(context)
        .hasOpenedHelpHub() && !SessionCoordinatorManager.instance
        .accountCoordinator.isInSandboxAccount()

/**
 * The reified type parameter lets a caller write getHelpHubTutorial<SomeActivity>(title,
 * description) and have the activity class filled in from the type argument.
 */
inline fun <reified A : Activity> getHelpHubTutorial(
    title: String,
    description: String
) =
    HelpHubTutorial<A>(
        title = title,
        description = description,
        tutorialActivity = A::class.java
    )
