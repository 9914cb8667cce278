/*
 * Shows the offer stored in the application object: its title, text, bar details, a relative
 * deadline, an animated price and a map marker at the bar's location. onCreate binds the views and
 * builds the map, while onResume reloads the offer and its texts each time the screen returns. The
 * static isAdmin flag, set by the opening screen, decides between the admin menu and a pin or
 * unpin menu; which of the last two appears depends on whether DatabaseController holds the
 * offer's id. Once the price view is about to be drawn, the price counts in 48 steps from the old
 * price to the new one on a Handler while its colour fades from red to green over the same two
 * seconds.
 */
package com.zenvera.lastdrink.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenvera.lastdrink.BaseActivity;
import com.zenvera.lastdrink.KuriApp;
import com.zenvera.lastdrink.R;
import com.zenvera.lastdrink.db.DatabaseController;
import com.zenvera.lastdrink.model.ModelOffer;
import com.parse.DeleteCallback;
import com.parse.ParseException;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public class OfferDetailActivity extends BaseActivity {

    /**
     * Read from the application object in onCreate and again in each loadData call.
     */
    ModelOffer offer;
    /**
     * Static, so it is shared by every instance and stays as it was last set until a caller
     * changes it before starting this screen.
     */
    public static boolean isAdmin = false;
    private GoogleMap map;
    private Marker marker;
    public TextView title, text, barName, address, city, price, endTime,
            oldPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        getActionBar().setTitle(R.string.offers);
        title = (TextView) findViewById(R.id.title);
        text = (TextView) findViewById(R.id.text);
        barName = (TextView) findViewById(R.id.barName);
        address = (TextView) findViewById(R.id.address);
        city = (TextView) findViewById(R.id.city);
        price = (TextView) findViewById(R.id.price);
        endTime = (TextView) findViewById(R.id.deadline);

        KuriApp app = (KuriApp) getApplication();
        // Needed here already because setUpMap runs before onResume and reads the bar's location
        // from the offer.
        offer = app.getSelectedOffer();

        setUpMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means changes to the selected offer made on another screen
        // show up when the user comes back.
        loadData();
    }

    private void loadData() {
        KuriApp app = (KuriApp) getApplication();
        offer = app.getSelectedOffer();

        title.setText(offer.getTitle());
        text.setText(offer.getText());
        barName.setText(offer.getBar().getBarName());
        address.setText(offer.getBar().getAddress());
        city.setText(offer.getBar().getCity());
        // The span is rounded to whole minutes, so the deadline is never shown in seconds.
        endTime.setText("Acaba "
                + DateUtils.getRelativeTimeSpanString(
                offer.getEndTime().getTime(),
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));


        // Waits until the price view is about to be drawn so the animation starts once it is
        // visible; the listener removes itself so it runs once per loadData, and returning false
        // skips that single draw pass.
        price.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                price.getViewTreeObserver().removeOnPreDrawListener(this);
                setupPrice();
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isAdmin) {
            // Inflate the menu; this adds items to the action bar if it is
            // present.
            getMenuInflater().inflate(R.menu.detail_admin, menu);
        } else {
            // A saved id gives the menu with the unpin action; otherwise the menu offers pinning.
            if (DatabaseController.containsId(this, offer.getObjectId())) {
                getMenuInflater()
                        .inflate(R.menu.detail_pinned, menu);
            } else {
                getMenuInflater()
                        .inflate(R.menu.detail, menu);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete and edit always count as handled; other items take the result from the
        // superclass.
        boolean handled = true;
        if (item.getItemId() == R.id.action_delete) {
            showProgress(true);
            // Deletes in the background and closes the screen only on success; on failure the
            // screen stays open and shows an alert.
            offer.deleteInBackground(new DeleteCallback() {
                @Override
                public void done(ParseException e) {
                    showProgress(false);
                    if (e == null) {
                        finish();
                    } else {
                        Crouton.showText(OfferDetailActivity.this, R.string.delete_error, Style.ALERT);
                    }
                }
            });
        } else if (item.getItemId() == R.id.action_edit) {
            // This static flag is set before starting AddOfferActivity.
            AddOfferActivity.isEditing = true;
            Intent i = new Intent(this, AddOfferActivity.class);
            startActivity(i);
        } else {
            if (item.getItemId() == R.id.action_pin) {
                DatabaseController.saveId(this, offer.getObjectId());
                Crouton.showText(this, R.string.saved, Style.CONFIRM);
                // Rebuilds the menu so onCreateOptionsMenu swaps the pin action for unpin, or the
                // other way round after unpinning.
                invalidateOptionsMenu();
            } else if (item.getItemId() == R.id.action_unpin) {
                DatabaseController.deleteSavedId(this, offer.getObjectId());
                Crouton.showText(this, R.string.removed, Style.CONFIRM);
                invalidateOptionsMenu();
            }
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Used both as the colour fade length and to work out the delay between price steps, in
     * milliseconds.
     */
    private final int ANIMATION_TIME_TOTAL = 2000;
    private Handler mHandler = new Handler();

    private void setupPrice() {

        Integer colorFrom = getResources().getColor(
                android.R.color.holo_red_light);
        Integer colorTo = getResources().getColor(
                android.R.color.holo_green_light);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(
                new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation
                .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        price.setTextColor((Integer) animator
                                .getAnimatedValue());
                    }

                });
        colorAnimation.setDuration(ANIMATION_TIME_TOTAL);
        colorAnimation.start();

        // Example: 2000 / 48 is 41 ms per step in integer division. With an old price of 10 and a
        // new price of 7, stepValue is -3 / 48 = -0.0625.
        int steps = 48;
        int stepAnimationTime = ANIMATION_TIME_TOTAL / steps;
        float oldMoney = offer.getOldPrice();
        float stepValue = (offer.getPrice() - oldMoney) / steps;

        // Starts the count at the old price with the new price as its target.
        Timer t = new Timer(offer.getPrice(), oldMoney, stepValue,
                stepAnimationTime);
        mHandler.post(t);
    }

    /**
     * Counts the shown price step by step from the old price to the new one.
     */
    private class Timer implements Runnable {

        private float totalValue, currentValue = 0, stepValue;
        private int delay;
        private boolean countsDown = false;

        public Timer(float totalValue, float currentValue, float stepValue,
                     int delay) {
            this.totalValue = totalValue;
            this.currentValue = currentValue;
            this.stepValue = stepValue;
            this.delay = delay;
            // countsDown is true when the target is below the starting value.
            this.countsDown = totalValue < currentValue;
        }

        @Override
        public void run() {
            // The value is shown before the end check, so the final value is displayed too. When
            // the old and new prices are equal, the price is shown once and the count stops.
            price.setText(String.format("%.2f \u20ac", currentValue));

            // Stops rescheduling once the current value has reached the target in the direction of
            // travel.
            if (!((countsDown && currentValue > totalValue)
                    || (!countsDown && currentValue < totalValue)))
                return;

            if (countsDown) {
                // Clamping to the target prevents overshoot, e.g. max(7, 7.03 - 0.0625) gives
                // exactly 7, and the next run then stops.
                currentValue = Math.max(totalValue, currentValue + stepValue);
            } else {
                currentValue = Math.min(totalValue, currentValue + stepValue);
            }
            // Schedules the next step on the same Handler, so every step runs on the thread that
            // created mHandler.
            mHandler.postDelayed(this, delay);
        }
    }

    private void setUpMap() {
        map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map))
                .getMap();

        // Turns on the my-location layer, which getMyLocation needs in order to supply a start
        // point for directions.
        map.setMyLocationEnabled(true);

        final LatLng lastPosition = new LatLng(offer.getBar().getGeoPoint()
                .getLatitude(), offer.getBar().getGeoPoint().getLongitude());

        // Centres on the bar at zoom level 17, with no tilt and no bearing.
        CameraPosition cameraPosition = new CameraPosition(lastPosition, 17, 0,
                0);

        CameraUpdate update = CameraUpdateFactory
                .newCameraPosition(cameraPosition);

        marker = map.addMarker(new MarkerOptions().position(lastPosition).title(getString(R.string.how_arrive)));

        // Tapping the marker's info window opens directions to the bar
        map.setOnInfoWindowClickListener(new OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick(Marker marker) {
                // The bar is the destination. A start address is added only when the map has a
                // current location fix; otherwise the request goes out without one.
                String uri = "http://maps.google.com/maps?daddr="
                        + lastPosition.latitude + ","
                        + lastPosition.longitude;
                Location myLocation = map.getMyLocation();
                if (myLocation != null) {
                    uri += "&saddr="
                            + myLocation.getLatitude() + ","
                            + myLocation.getLongitude();
                }


                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(uri));
                // Sends the directions to the Google Maps app explicitly instead of letting the
                // system choose a handler.
                intent.setClassName("com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity");
                startActivity(intent);

            }
        });

        // Moves the camera from its starting view to the bar.
        map.animateCamera(update);

    }
}
