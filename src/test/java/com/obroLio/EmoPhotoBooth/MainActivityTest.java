package com.obroLio.EmoPhotoBooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsBannerContainerAndButtons() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        FrameLayout banner = activity.findViewById(R.id.bannerContainer);
        assertEquals(1, banner.getChildCount());
        assertEquals("Share", ((Button) activity.findViewById(R.id.btnShare)).getText().toString());
        assertEquals("Cancel", ((Button) activity.findViewById(R.id.btnCancel)).getText().toString());
        assertTrue(activity.getApplication() instanceof ApplicationClass);
    }
}
