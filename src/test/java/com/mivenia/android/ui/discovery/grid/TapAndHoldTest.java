package com.mivenia.android.ui.discovery.grid;

import static org.junit.Assert.assertNotNull;

import com.mivenia.android.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** M14: the tap-and-hold tutorial shows its overlay over the sample grid. */
public class TapAndHoldTest extends AppTestBase {

    @Test
    public void M14_tapAndHoldTutorialShowsItsOverlay() {
        login();
        TapAndHoldGridActivity grid = Robolectric.buildActivity(TapAndHoldGridActivity.class).setup().visible().get();
        waitFor(() -> grid.getSupportFragmentManager()
                .findFragmentByTag(TapAndHoldDialogFragment.class.getSimpleName()) != null);
        assertNotNull(grid.getTapAndHoldDialog());
    }
}
