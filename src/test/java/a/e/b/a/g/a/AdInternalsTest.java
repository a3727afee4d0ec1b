/*
 * Runs two helpers of this package under Robolectric and checks their observable effects. The
 * first test expects iq1 to print a throwable's trace to a writer, record another throwable as
 * suppressed, and reject a throwable suppressed into itself. The second expects iq0 to start the
 * ads activity only when its supplier yields an AdOverlayInfoParcel.
 */
package a.e.b.a.g.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInternalsTest {

    @Test
    public void throwableHelperPrintsAndSuppresses() {
        Exception error = new IllegalStateException("broken");
        StringWriter out = new StringWriter();
        new iq1().a(error, new PrintWriter(out, true));
        assertTrue(out.toString().startsWith("java.lang.IllegalStateException: broken"));
        Exception suppressed = new RuntimeException();
        new iq1().a(error, suppressed);
        assertArrayEquals(new Throwable[] {suppressed}, error.getSuppressed());
        try {
            // Throwable.addSuppressed refuses self-suppression with IllegalArgumentException, and
            // the test expects the same here.
            new iq1().a(error, error);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void overlayOpensOnlyForItsParcel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new iq0(() -> new AdOverlayInfoParcel()).a(true, activity);
        assertEquals("com.google.android.gms.ads.AdActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Any other supplied object must start nothing, so the next started activity is null.
        new iq0(() -> "not a parcel").a(true, activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
