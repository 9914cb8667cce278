package com.zenvera.lastdrink.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.zenvera.lastdrink.BaseActivity;
import com.zenvera.lastdrink.Constants;
import com.zenvera.lastdrink.R;
import com.zenvera.lastdrink.model.ModelBar;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Logs a bar in, or registers a new one with its position; both lead to AdminActivity.
 */
public class LoginActivity extends BaseActivity {

    EditText user, password, barName, address, city;
    Button geoBtn;
    /**
     * Null until a position comes back from GeoActivity.
     */
    ParseGeoPoint geoPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getActionBar().setTitle(R.string.login);

        user = (EditText) findViewById(R.id.user);
        password = (EditText) findViewById(R.id.password);
        barName = (EditText) findViewById(R.id.barName);
        address = (EditText) findViewById(R.id.address);
        city = (EditText) findViewById(R.id.city);
        geoBtn = (Button) findViewById(R.id.geoBtn);

        findViewById(R.id.loginBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.registerBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
        geoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LoginActivity.this, GeoActivity.class);
                startActivityForResult(i, Constants.REQ_CODE.GEO);
            }
        });
    }

    private boolean anyEmpty(EditText... fields) {
        for (EditText field : fields) {
            if (TextUtils.isEmpty(field.getText())) {
                Crouton.showText(this, R.string.missing_fields, Style.ALERT);
                return true;
            }
        }
        return false;
    }

    private void login() {
        if (anyEmpty(user, password)) {
            return;
        }
        showProgress(true);
        ParseUser.logInInBackground(user.getText().toString(), password.getText().toString(), new LogInCallback() {
            @Override
            public void done(ParseUser parseUser, ParseException e) {
                showProgress(false);
                if (e == null) {
                    openAdmin();
                } else {
                    Crouton.showText(LoginActivity.this, R.string.login_error, Style.ALERT);
                }
            }
        });
    }

    private void register() {
        if (anyEmpty(user, password, barName, address, city)) {
            return;
        }
        if (geoPoint == null) {
            Crouton.showText(this, R.string.missing_fields, Style.ALERT);
            return;
        }
        ModelBar bar = new ModelBar();
        bar.setUsername(user.getText().toString());
        bar.setPassword(password.getText().toString());
        bar.setBarName(barName.getText().toString());
        bar.setAddress(address.getText().toString());
        bar.setCity(city.getText().toString());
        bar.setGeoPoint(geoPoint);

        showProgress(true);
        bar.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(ParseException e) {
                showProgress(false);
                if (e == null) {
                    openAdmin();
                } else {
                    Crouton.showText(LoginActivity.this, R.string.register_error, Style.ALERT);
                }
            }
        });
    }

    private void openAdmin() {
        Intent i = new Intent(this, AdminActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQ_CODE.GEO && resultCode == RESULT_OK) {
            double[] geo = data.getDoubleArrayExtra(Constants.EXTRAS.GEO);
            geoPoint = new ParseGeoPoint(geo[0], geo[1]);
            geoBtn.setText(String.format("%.5f, %.5f", geo[0], geo[1]));
        }
    }
}
