package com.ralvalor.stems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resources that aapt packages are the ones the app reads at run time, with the ids the code names. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void packagedResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Demo", context.getString(R.string.stemz));
        assertEquals("track_thumbnail_placeholder", context.getResources().getResourceEntryName(2131231006));
        assertNotNull(context.getDrawable(2131231006));
        assertNotNull(LayoutInflater.from(context).inflate(R.layout.dynamic_screen_page_container_activity, null));
    }
}
