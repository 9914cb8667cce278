package com.zenvera.lastdrink.ui;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenvera.lastdrink.BaseActivity;
import com.zenvera.lastdrink.Constants;
import com.zenvera.lastdrink.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Lets a bar pick its position on the map; the menu's ok returns it under Constants.EXTRAS.GEO as
 * {latitude, longitude}.
 */
public class GeoActivity extends BaseActivity {

    private GoogleMap map;
    private LatLng position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo);
        getActionBar().setTitle(R.string.geolocalize);

        map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
        map.setMyLocationEnabled(true);
        Location myLocation = map.getMyLocation();
        if (myLocation != null) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 17, 0, 0)));
        }

        // A tap places the marker there, in place of the previous one.
        map.setOnMapClickListener(new OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                position = point;
                map.clear();
                map.addMarker(new MarkerOptions().position(point));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.geo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_ok) {
            return super.onOptionsItemSelected(item);
        }
        if (position == null) {
            Crouton.showText(this, R.string.select_position, Style.ALERT);
        } else {
            Intent data = new Intent();
            data.putExtra(Constants.EXTRAS.GEO, new double[] { position.latitude, position.longitude });
            setResult(RESULT_OK, data);
            finish();
        }
        return true;
    }
}
