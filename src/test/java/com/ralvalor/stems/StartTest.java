package com.ralvalor.stems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.ralvalor.stems.application.StemzApplication;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppContainer2;
import unnamed.DownloadState;
import unnamed.StemifiedTrackCacheStorage;
import unnamed.StemsType;

/** The program's start: StemzApplication.onCreate as Robolectric runs it from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startBuildsTheAppOnceCopiesTheStemsAndLoadsTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof StemzApplication);
        AppContainer2 container = AppContainer2.instance;
        assertNotNull(container);
        for (StemsType type : StemsType.values()) {
            File stem = new File(app.getFilesDir(), "embedded_tracks/mala_mia/" + type.id + ".opus");
            assertTrue(stem.getPath(), stem.length() > 0);
        }
        StemifiedTrackCacheStorage storage = (StemifiedTrackCacheStorage) container.stemsCacheStorage.getValue();
        for (int i = 0; i < 250 && storage.state != DownloadState.INITIALIZED; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(DownloadState.INITIALIZED, storage.state);
        app.onCreate();
        assertSame(container, AppContainer2.instance);
    }
}
