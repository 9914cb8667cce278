/*
 * Drives the bar owner's screens against the server: login and registration in LoginActivity,
 * picking a position in GeoActivity, the AdminActivity list and menu, and publishing, editing and
 * deleting offers through AddOfferActivity and OfferDetailActivity. Helpers fill forms, click a
 * button and wait for the progress that follows, and read which activity was started next.
 * AddOfferActivity.isEditing and OfferDetailActivity.isAdmin are static flags shared by every
 * test, so tests that open those screens set them first. Errors are checked as the message string
 * the screen shows.
 */
package com.zenvera.lastdrink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import bolts.Task;

import com.google.android.gms.maps.MapFragment;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseSession;
import com.parse.ParseUser;
import com.zenvera.lastdrink.model.ModelBar;
import com.zenvera.lastdrink.model.ModelOffer;
import com.zenvera.lastdrink.ui.AddOfferActivity;
import com.zenvera.lastdrink.ui.AdminActivity;
import com.zenvera.lastdrink.ui.GeoActivity;
import com.zenvera.lastdrink.ui.LoginActivity;
import com.zenvera.lastdrink.ui.MainActivity;
import com.zenvera.lastdrink.ui.OfferDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.UUID;

import de.keyboardsurfer.android.widget.crouton.Crouton;

public class OwnerTest extends AppTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next one; it
     * throws NullPointerException when nothing was started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Types each text into the view with the id before it. */
    private static void fill(Activity activity, Object... idsAndTexts) {
        // Arguments come in id, text pairs; an odd count throws ArrayIndexOutOfBoundsException and
        // a wrong type throws ClassCastException.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    private static <T extends Activity> T click(T activity, int button) {
        // Croutons from an earlier click are cancelled first, so a message seen afterwards comes
        // from this click.
        Crouton.cancelAllCroutons();
        activity.findViewById(button).performClick();
        waitForProgress(activity);
        return activity;
    }

    private static LoginActivity login(String user, String password) {
        // Each call builds a fresh LoginActivity, so attempts never share form state.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, R.id.user, user, R.id.password, password);
        return click(login, R.id.loginBtn);
    }

    /** Fills the register form and picks a position through GeoActivity's result. */
    private static LoginActivity registerForm(String user, boolean position) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, R.id.user, user, R.id.password, "secret", R.id.barName, "La Tasca", R.id.address, "Calle Luna 2",
                R.id.city, "Sevilla");
        login.findViewById(R.id.geoBtn).performClick();
        IntentForResult geo = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(GeoActivity.class.getName(), geo.intent.getComponent().getClassName());
        assertEquals(Constants.REQ_CODE.GEO, geo.requestCode);
        // Without a result the form has no position, which registration reports as a missing field
        // even for a taken name.
        if (position) {
            // The array holds latitude then longitude; registration stores -5.99 as the GeoPoint's
            // longitude.
            shadowOf(login).receiveResult(geo.intent, Activity.RESULT_OK,
                    new Intent().putExtra(Constants.EXTRAS.GEO, new double[] { 37.39, -5.99 }));
        }
        return login;
    }

    private static AddOfferActivity form(String title, String price, boolean date) {
        AddOfferActivity add = Robolectric.buildActivity(AddOfferActivity.class).setup().get();
        fill(add, R.id.title, title, R.id.text, "Solo hoy", R.id.price, price, R.id.oldPrice, "5");
        if (date) {
            add.findViewById(R.id.dateBtn).performClick();
            // Calendar arithmetic gives tomorrow across month and year ends too.
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            dialog.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling lets the work posted by the positive button finish before the form is
            // returned.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return add;
    }

    @Test
    public void adminActionOpensLoginWhenSignedOutElseAdmin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no user signed in, the admin action leads to login; after signUpBar a user is
        // current, so the same action opens AdminActivity.
        shadowOf(main).clickMenuItem(R.id.action_admin);
        assertEquals(LoginActivity.class.getName(), next(main));
        signUpBar();
        shadowOf(main).clickMenuItem(R.id.action_admin);
        assertEquals(AdminActivity.class.getName(), next(main));
    }

    @Test
    public void logInOpensAdmin() throws Exception {
        ModelBar bar = signUpBar();
        ParseUser.logOut();
        LoginActivity login = login(bar.getUsername(), "secret");
        assertEquals(AdminActivity.class.getName(), next(login));
        assertEquals(bar.getObjectId(), ParseUser.getCurrentUser().getObjectId());
    }

    @Test
    public void logInErrors() throws Exception {
        ModelBar bar = signUpBar();
        ParseUser.logOut();
        assertTrue(shows(login(bar.getUsername(), "wrong"), R.string.login_error));
        // A wrong password comes back as login_error and an empty one as missing_fields; neither
        // signs anyone in.
        assertTrue(shows(login(bar.getUsername(), ""), R.string.missing_fields));
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void registerWithPositionSignsUpTheBar() throws Exception {
        // A random name keeps the sign-up from clashing with users left from earlier runs.
        LoginActivity login = click(registerForm("bar-" + UUID.randomUUID(), true), R.id.registerBtn);
        assertEquals(AdminActivity.class.getName(), next(login));
        ModelBar bar = (ModelBar) ParseUser.getQuery().get(ParseUser.getCurrentUser().getObjectId());
        assertEquals("La Tasca", bar.getBarName());
        assertEquals("Sevilla", bar.getCity());
        assertEquals(-5.99, bar.getGeoPoint().getLongitude(), 1e-9);
    }

    @Test
    public void registerErrors() throws Exception {
        String taken = signUpBar().getUsername();
        ParseUser.logOut();
        // With no position the form stops at missing_fields although the name is taken; with a
        // position it reaches the server, which refuses the taken name with register_error.
        assertTrue(shows(click(registerForm(taken, false), R.id.registerBtn), R.string.missing_fields));
        assertTrue(shows(click(registerForm(taken, true), R.id.registerBtn), R.string.register_error));
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void tapPlacesTheMarkerAndOkReturnsIt() {
        simulateMyLocation(37.39, -5.99);
        GeoActivity geo = Robolectric.buildActivity(GeoActivity.class).setup().get();

        // OK before any tap has no marker to return, so it shows select_position and the activity
        // stays open.
        shadowOf(geo).clickMenuItem(R.id.action_ok);
        assertTrue(shows(geo, R.string.select_position));
        assertFalse(geo.isFinishing());

        // A tap at the map's centre, where my location is.
        ((MapFragment) geo.getFragmentManager().findFragmentById(R.id.map)).getView().performClick();
        // performClick sends no touch, so the map takes the view's centre, which is the camera's
        // target, as the tapped point.
        shadowOf(geo).clickMenuItem(R.id.action_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(geo).getResultCode());
        assertArrayEquals(new double[] { 37.39, -5.99 }, shadowOf(geo).getResultIntent().getDoubleArrayExtra(Constants.EXTRAS.GEO), 1e-9);
        assertTrue(geo.isFinishing());
    }

    @Test
    public void adminListsOwnOffersAndLeadsToDetailAddAndLogout() throws Exception {
        offer(signUpBar(), "Ajena", 1, 2, 60);
        // The second bar to sign up is the one signed in, so only its offer is listed; that
        // offer's end offset is negative, so the admin list keeps expired offers as well.
        ModelOffer own = offer(signUpBar(), "Propia", 1, 2, -60);
        AdminActivity admin = Robolectric.buildActivity(AdminActivity.class).setup().get();
        waitForProgress(admin);
        ListView list = admin.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());

        // A click on row 0 makes that offer the app's selected offer, flags the detail as admin
        // and opens it.
        list.performItemClick(null, 0, 0);
        assertEquals(OfferDetailActivity.class.getName(), next(admin));
        assertTrue(OfferDetailActivity.isAdmin);
        assertEquals(own.getObjectId(), app.getSelectedOffer().getObjectId());
        shadowOf(admin).clickMenuItem(R.id.action_add);
        assertEquals(AddOfferActivity.class.getName(), next(admin));
        assertFalse(AddOfferActivity.isEditing);
        // Logout signs the user out, returns to MainActivity and finishes the admin screen.
        shadowOf(admin).clickMenuItem(R.id.action_logout);
        assertNull(ParseUser.getCurrentUser());
        assertEquals(MainActivity.class.getName(), next(admin));
        assertTrue(admin.isFinishing());
    }

    @Test
    public void publishSavesTheOfferOfTheSignedInBar() throws Exception {
        ModelBar bar = signUpBar();
        // Set by hand, since an earlier test in the same JVM may have left the static flag true.
        AddOfferActivity.isEditing = false;
        assertTrue(click(form("Nueva", "2.5", true), R.id.publishBtn).isFinishing());
        // The offer's bar is stored under the key user; getFirst throws when no offer matches.
        ModelOffer saved = ParseQuery.getQuery(ModelOffer.class).whereEqualTo("user", bar).getFirst();
        created.add(saved);
        assertEquals("Nueva", saved.getTitle());
        assertEquals(2.5f, saved.getPrice(), 0);
        assertEquals(5f, saved.getOldPrice(), 0);
        // Integer division truncates, so 30.5 hours gives 30; any end from 24 up to just under 48
        // hours ahead passes, whatever hour of tomorrow the form sets.
        long hours = (saved.getEndTime().getTime() - System.currentTimeMillis()) / 3600000;
        assertTrue(hours >= 24 && hours < 48);
    }

    @Test
    public void publishErrors() throws Exception {
        signUpBar();
        AddOfferActivity.isEditing = false;
        // No date gives missing_fields; a price that is not a number gives invalid_number_error.
        assertTrue(shows(click(form("Sin fecha", "1", false), R.id.publishBtn), R.string.missing_fields));
        assertTrue(shows(click(form("Letras", "uno", true), R.id.publishBtn), R.string.invalid_number_error));
        // With its session gone, the bar can no longer publish.
        Task<ParseSession> session = ParseSession.getCurrentSessionInBackground();
        session.waitForCompletion();
        // After the session is deleted on the server, the bar is still current locally but its
        // save is refused, so publishing shows offer_publishing_error.
        session.getResult().delete();
        assertTrue(shows(click(form("Sin sesión", "1", true), R.id.publishBtn), R.string.offer_publishing_error));
    }

    @Test
    public void editUpdatesTheOfferAndTheDetailShowsIt() throws Exception {
        ModelOffer offer = offer(signUpBar(), "Vieja", 1, 2, 60);
        app.setSelectedOffer(offer);
        OfferDetailActivity.isAdmin = true;
        ActivityController<OfferDetailActivity> detail = Robolectric.buildActivity(OfferDetailActivity.class).setup();
        // With isAdmin set, the detail menu has delete; edit then marks AddOfferActivity as
        // editing.
        assertTrue(menuHas(detail.get(), R.id.action_delete));
        shadowOf(detail.get()).clickMenuItem(R.id.action_edit);
        assertEquals(AddOfferActivity.class.getName(), next(detail.get()));
        assertTrue(AddOfferActivity.isEditing);

        // The edit form is filled from the selected offer, and its button reads offer_update.
        AddOfferActivity edit = Robolectric.buildActivity(AddOfferActivity.class).setup().get();
        assertEquals("Vieja", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        assertEquals(edit.getString(R.string.offer_update), ((TextView) edit.findViewById(R.id.publishBtn)).getText().toString());
        fill(edit, R.id.title, "Renovada");
        assertTrue(click(edit, R.id.publishBtn).isFinishing());
        assertEquals("Renovada", ParseQuery.getQuery(ModelOffer.class).get(offer.getObjectId()).getTitle());
        // Pausing and resuming makes the detail show the new title, so the detail rereads the
        // offer on resume.
        detail.pause().resume();
        assertEquals("Renovada", detail.get().title.getText().toString());
    }

    @Test
    public void deleteRemovesTheOfferAndClosesTheScreen() throws Exception {
        ModelOffer offer = offer(signUpBar(), "Borrar", 1, 2, 60);
        // Removed from created because this test deletes the offer itself.
        created.remove(offer);
        OfferDetailActivity detail = openDetail(offer, true);
        shadowOf(detail).clickMenuItem(R.id.action_delete);
        waitForProgress(detail);
        assertTrue(detail.isFinishing());
        // Counting by objectId gives zero once the server copy is gone.
        assertEquals(0, ParseQuery.getQuery(ModelOffer.class).whereEqualTo("objectId", offer.getObjectId()).count());
    }

    @Test
    public void editAndDeleteOfAnOfferGoneFromTheServerShowTheirErrors() throws Exception {
        ModelOffer offer = offer(signUpBar(), "Ida", 1, 2, 60);
        created.remove(offer);
        // Only the server copy is deleted; the local offer keeps its objectId, so edit and delete
        // still aim at it and fail.
        ParseObject.createWithoutData(ModelOffer.class, offer.getObjectId()).delete();

        app.setSelectedOffer(offer);
        AddOfferActivity.isEditing = true;
        AddOfferActivity edit = click(Robolectric.buildActivity(AddOfferActivity.class).setup().get(), R.id.publishBtn);
        assertTrue(shows(edit, R.string.modify_error));
        assertFalse(edit.isFinishing());

        OfferDetailActivity detail = openDetail(offer, true);
        // openDetail does not go through click, so croutons are cancelled here by hand.
        Crouton.cancelAllCroutons();
        shadowOf(detail).clickMenuItem(R.id.action_delete);
        waitForProgress(detail);
        assertTrue(shows(detail, R.string.delete_error));
        assertFalse(detail.isFinishing());
    }
}
