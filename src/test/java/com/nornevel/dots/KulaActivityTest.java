/*
 * Checks the game activity: a full-screen window, the game and banner-ad fragments in place, and
 * changes to which view is on top as the main looper's clock advances. isLast treats a view as on
 * top when it is the last child of its parent, and the tests compare that before and after moving
 * time forward.
 */
package com.nornevel.dots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KulaActivityTest {

    /**
     * Casts the parent to ViewGroup, so the view must already be attached.
     */
    private static boolean isLast(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        return parent.indexOfChild(view) == parent.getChildCount() - 1;
    }

    @Test
    public void startsFullScreenWithBothFragmentsRaisesTheGameAndIgnoresBack() {
        KulaActivity activity = Robolectric.buildActivity(KulaActivity.class).setup().get();
        int flags = activity.getWindow().getAttributes().flags;
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof KulaFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.adFragment) instanceof BannerAdFragment);
        View game = activity.findViewById(R.id.fragmentContainer);
        assertFalse(isLast(game));

        // After one second the game container has been brought to the front.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(isLast(game));

        // A back press does not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bannerLoadsAnAdAndComesToTheFrontFiveSecondsAfterCreation() {
        KulaActivity activity = Robolectric.buildActivity(KulaActivity.class).setup().get();
        AdView adView = (AdView) activity.findViewById(R.id.adView);
        assertNotNull(adView);
        // At 4.9 s no ad request has been made; the extra 100 ms reaches the 5-second mark, where
        // the banner loads and moves to the front.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(null, adView.getRequest());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotEquals(null, adView.getRequest());
        assertTrue(isLast(adView));

        // This activity is destroyed before its 5 seconds are up. No assertion follows, so the
        // test passes as long as running the delayed work after destroy throws nothing.
        Robolectric.buildActivity(KulaActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
