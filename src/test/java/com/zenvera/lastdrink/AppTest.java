package com.zenvera.lastdrink;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseReset;
import com.zenvera.lastdrink.model.ModelBar;
import com.zenvera.lastdrink.model.ModelOffer;
import com.zenvera.lastdrink.ui.OfferDetailActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the running Parse Server (stubs/parse-server), data that each test makes and
 * deletes, and a wait that lets Parse call back on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final List<ModelOffer> created = new ArrayList<>();
    protected final KuriApp app = (KuriApp) RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() throws Exception {
        try {
            ParseObject.deleteAll(created);
        } finally {
            ParseReset.reset();
        }
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity's action bar hides the progress view that a Parse call shows. */
    public static void waitForProgress(Activity activity) {
        waitFor(() -> (activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_CUSTOM) == 0);
    }

    /** Whether the options menu that the activity builds now holds the item. */
    public static boolean menuHas(Activity activity, int item) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(item) != null;
    }

    /** Whether the activity's window shows the string, as Crouton does. */
    public static boolean shows(Activity activity, int string) {
        shadowOf(Looper.getMainLooper()).idle();
        return contains(activity.getWindow().getDecorView(), activity.getString(string));
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Grants the location permission and gives the device a GPS fix there. */
    public static void simulateMyLocation(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
    }

    /** Opens the offer's detail as MainActivity (isAdmin false) or AdminActivity (true) does. */
    protected OfferDetailActivity openDetail(ModelOffer offer, boolean isAdmin) {
        app.setSelectedOffer(offer);
        OfferDetailActivity.isAdmin = isAdmin;
        return Robolectric.buildActivity(OfferDetailActivity.class).setup().get();
    }

    /** Signs up a new bar, which becomes the current user. */
    protected static ModelBar signUpBar() throws ParseException {
        ModelBar bar = new ModelBar();
        bar.setUsername("bar-" + UUID.randomUUID());
        bar.setPassword("secret");
        bar.setBarName("Bar Test");
        bar.setAddress("Calle Mayor 1");
        bar.setCity("Madrid");
        bar.setGeoPoint(new ParseGeoPoint(40.4168, -3.7038));
        bar.signUp();
        return bar;
    }

    /** Saves an offer of the bar that ends the given minutes from now (before now when negative). */
    protected ModelOffer offer(ModelBar bar, String title, float price, float oldPrice, int minutes) throws ParseException {
        ModelOffer offer = new ModelOffer();
        offer.setBar(bar);
        offer.setTitle(title);
        offer.setText("Texto de " + title);
        offer.setPrice(price);
        offer.setOldPrice(oldPrice);
        offer.setEndTime(new Date(System.currentTimeMillis() + minutes * 60000L));
        offer.save();
        created.add(offer);
        return offer;
    }
}
