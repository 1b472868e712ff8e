package com.ralvalor.stems;

import com.ralvalor.stems.application.StemzApplication;
import com.ralvalor.stems.local_storage.StemzRoomDatabase;
import org.robolectric.RuntimeEnvironment;
import unnamed.AccountKit;
import unnamed.AccountServer;
import unnamed.AppContainer;
import unnamed.AppContainer2;
import unnamed.AppHolder;
import unnamed.AudioEngineHolder;
import unnamed.Composition;
import unnamed.SdkInitializer;
import unnamed.WriterContext;

/**
 * Test helper: Robolectric makes a new Application for each test but keeps static fields between tests, so the
 * program's one-time start would be skipped. This clears the process-wide holders, as a new process would, and runs
 * StemzApplication.onCreate again. The account kit's server is the stand-in AccountServer on this machine, named by the
 * setting stems.account.baseUrl.
 */
public final class AppStart {
    static final AccountServer accountServer = AccountServer.start();

    static {
        System.setProperty("stems.account.baseUrl", accountServer.getBaseUrl());
    }

    private AppStart() {
    }

    public static StemzApplication fresh() {
        AppContainer2.instance = null;
        AccountKit.flow = null;
        AppHolder.instance = null;
        WriterContext.instance = null;
        SdkInitializer.instance = null;
        AppContainer.instance = null;
        AudioEngineHolder.audioEngine = null;
        Composition.disposeAll();
        if (StemzRoomDatabase.instance != null) {
            StemzRoomDatabase.instance.close();
        }
        StemzRoomDatabase.instance = null;
        StemzApplication app = (StemzApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        return app;
    }
}
