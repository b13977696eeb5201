package com.mivenia.android.ui.faststart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.navigation.fragment.NavHostFragment;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.ui.signup.launchpad.LaunchpadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** B1-B7: fast start, turning a paper form or a template into an app. */
public class FastStartJobsTest extends AppTestBase {

    @Test
    public void B2_buildFromScratchOpensTheTemplateFormForEditing() {
        login();
        // the extras the launchpad's "build from scratch" button sends
        Intent intent = new Intent(app, FastStartActivity.class)
                .putExtra(LaunchpadActivity.BUILD_FROM_SCRATCH, true)
                .putExtra(LaunchpadActivity.TRIAL_FLOW, false);
        FastStartActivity activity = Robolectric.buildActivity(FastStartActivity.class, intent).setup().get();
        waitFor(() -> true);

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fast_start_fragment);
        assertEquals(R.id.fastStartFormFragment, host.getNavController().getCurrentDestination().getId());
    }
}
