package com.zenvera.lastdrink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.MapFragment;
import com.zenvera.lastdrink.db.DatabaseController;
import com.zenvera.lastdrink.model.ModelBar;
import com.zenvera.lastdrink.model.ModelOffer;
import com.zenvera.lastdrink.ui.MainActivity;
import com.zenvera.lastdrink.ui.OfferDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import de.keyboardsurfer.android.widget.crouton.Crouton;

public class DetailTest extends AppTest {

    private static Intent clickMap(OfferDetailActivity detail) {
        View map = ((MapFragment) detail.getFragmentManager().findFragmentById(R.id.map)).getView();
        map.performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void tappedRowOpensDetailWithCountedPriceAndDirections() throws Exception {
        ModelBar bar = signUpBar();
        ModelOffer offer = offer(bar, "Tercio", 1.5f, 3f, 60);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForProgress(main);
        ListView list = main.findViewById(R.id.list);
        list.performItemClick(null, OffersTest.positionsOf(bar, list).get(0), 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OfferDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(offer.getObjectId(), app.getSelectedOffer().getObjectId());

        OfferDetailActivity detail = Robolectric.buildActivity(OfferDetailActivity.class, next).setup().get();
        assertEquals("Tercio", detail.title.getText().toString());
        assertEquals("Texto de Tercio", detail.text.getText().toString());
        assertEquals("Bar Test", detail.barName.getText().toString());
        assertEquals("Calle Mayor 1", detail.address.getText().toString());
        assertEquals("Madrid", detail.city.getText().toString());
        assertTrue(detail.endTime.getText().toString().startsWith("Acaba "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(String.format("%.2f \u20ac", 1.5f), detail.price.getText().toString());

        View map = ((MapFragment) detail.getFragmentManager().findFragmentById(R.id.map)).getView();
        assertEquals(detail.getString(R.string.how_arrive) + "\n40.41680, -3.70380", ((TextView) map).getText().toString());
        Intent directions = clickMap(detail);
        assertEquals("com.google.android.maps.MapsActivity", directions.getComponent().getClassName());
        assertEquals("http://maps.google.com/maps?daddr=40.4168,-3.7038", directions.getDataString());
    }

    @Test
    public void directionsStartAtMyLocationWhenKnown() throws Exception {
        simulateMyLocation(40.42, -3.7);

        OfferDetailActivity detail = openDetail(offer(signUpBar(), "Caña", 1, 2, 60), false);
        assertEquals("http://maps.google.com/maps?daddr=40.4168,-3.7038&saddr=40.42,-3.7", clickMap(detail).getDataString());
    }

    @Test
    public void pinSavesTheOfferAndUnpinRemovesIt() throws Exception {
        ModelOffer offer = offer(signUpBar(), "Caña", 1, 2, 60);
        OfferDetailActivity detail = openDetail(offer, false);
        assertTrue(menuHas(detail, R.id.action_pin));

        shadowOf(detail).clickMenuItem(R.id.action_pin);
        assertTrue(DatabaseController.containsId(detail, offer.getObjectId()));
        assertTrue(shows(detail, R.string.saved));
        assertTrue(menuHas(detail, R.id.action_unpin));

        Crouton.cancelAllCroutons();
        shadowOf(detail).clickMenuItem(R.id.action_unpin);
        assertFalse(DatabaseController.containsId(detail, offer.getObjectId()));
        assertTrue(shows(detail, R.string.removed));
        assertTrue(menuHas(detail, R.id.action_pin));
    }

    @Test
    public void savedTabListsThePinnedOpenOffersAndReloadsOnReturn() throws Exception {
        ModelBar bar = signUpBar();
        ModelOffer pinned = offer(bar, "Guardada", 1, 2, 60);
        offer(bar, "Otra", 1, 2, 60);
        DatabaseController.saveId(app, pinned.getObjectId());
        DatabaseController.saveId(app, offer(bar, "Caducada", 1, 2, -60).getObjectId());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitForProgress(main);
        main.getActionBar().getTabAt(1).select();
        waitForProgress(main);
        ListView list = main.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Guardada", ((ModelOffer) list.getAdapter().getItem(0)).getTitle());

        DatabaseController.deleteSavedId(main, pinned.getObjectId());
        controller.pause().stop().restart().start().resume();
        waitForProgress(main);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void savedIdsKeepNoDuplicatesAndDeleteLeavesTheRest() {
        DatabaseController.saveId(app, "a");
        DatabaseController.saveId(app, "a");
        DatabaseController.saveId(app, "b");
        assertEquals(2, DatabaseController.getSavedIds(app).size());
        DatabaseController.deleteSavedId(app, "a");
        assertEquals(Arrays.asList("b"), DatabaseController.getSavedIds(app));
    }
}
