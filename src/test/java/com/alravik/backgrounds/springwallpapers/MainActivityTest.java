/*
 * Robolectric tests for MainActivity's views. Each test gets a freshly built activity, clicks one
 * view and inspects the intent it started. Rate and share are checked against the app's store
 * page, and more apps against the developer page. Exit is checked against the process status it
 * asks for, and back against finishing.
 */
package com.alravik.backgrounds.springwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.alravik.backgrounds.springwallpapers";

    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity and
     * clicks never carry over.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Robolectric returns null when the click started nothing, and the caller then fails on
        // the null intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherStartsMainActivityWithItsButtons() {
        Intent launch = activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        for (int id : new int[] {R.id.ranggora, R.id.moreapps, R.id.rate, R.id.share, R.id.exit,
                R.id.gallery}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals("Gallery", ((Button) activity.findViewById(R.id.gallery)).getText());
    }

    @Test
    public void rateAndMoreAppsOpenTheStorePages() {
        Intent rate = click(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());
        Intent more = click(R.id.moreapps);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000",
                more.getDataString());
    }

    @Test
    public void shareSendsTheStoreLinkAsText() {
        Intent share = click(R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitFinishesAndEndsTheProcessWithStatusZero() {
        final int[] status = {-1};
        // A real System.exit would end the test JVM, so this manager records the code and throws,
        // which unwinds the click back to this test. The empty checkPermission allows the manager
        // to be removed again afterwards.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            activity.findViewById(R.id.exit).performClick();
        } catch (SecurityException expected) {
        } finally {
            // Removed in finally, so later tests run without it.
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
        // status stays -1 if exit was never asked for.
        assertEquals(0, status[0]);
    }

    @Test
    public void backFinishesTheScreen() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
