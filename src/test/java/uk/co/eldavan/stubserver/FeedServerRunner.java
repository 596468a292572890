package uk.co.eldavan.stubserver;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test class under Robolectric with the local feed server started and the app's config URL
 * and feeds pointed at it, before the application of any test is created; stops the server afterwards.
 */
public class FeedServerRunner extends RobolectricTestRunner {

    public FeedServerRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    public void run(RunNotifier notifier) {
        try {
            FeedServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("com.renvolia.framework.configUrl", FeedServer.getBaseUrl() + configPath());
        System.setProperty("com.renvolia.framework.feedServer", FeedServer.getBaseUrl());
        try {
            super.run(notifier);
        } finally {
            System.setProperty("com.renvolia.framework.configUrl", "");
            System.setProperty("com.renvolia.framework.feedServer", "");
            FeedServer.stop();
        }
    }

    /** Where the config of the program under test sits on the server: ie's, unless a runner for another program says. */
    protected String configPath() {
        return FeedServer.CONFIG_PATH;
    }
}
