package com.zenvera.lastdrink.ui;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.zenvera.lastdrink.BaseActivity;
import com.zenvera.lastdrink.KuriApp;
import com.zenvera.lastdrink.R;
import com.zenvera.lastdrink.model.ModelBar;
import com.zenvera.lastdrink.model.ModelOffer;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.Calendar;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Publishes a new offer of the signed-in bar, or with isEditing updates the offer that KuriApp holds.
 */
public class AddOfferActivity extends BaseActivity {

    /**
     * Static flag set by the caller before starting this activity: edit the selected offer or add one.
     */
    public static boolean isEditing = false;
    EditText title, text, price, oldPrice;
    Button dateBtn;
    ModelOffer offer;
    /**
     * Null until a date is picked; the offer ends at the end of that day.
     */
    Calendar endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_offer);

        title = (EditText) findViewById(R.id.title);
        text = (EditText) findViewById(R.id.text);
        price = (EditText) findViewById(R.id.price);
        oldPrice = (EditText) findViewById(R.id.oldPrice);
        dateBtn = (Button) findViewById(R.id.dateBtn);
        Button publishBtn = (Button) findViewById(R.id.publishBtn);

        if (isEditing) {
            getActionBar().setTitle(R.string.edit_offer);
            offer = ((KuriApp) getApplication()).getSelectedOffer();
            title.setText(offer.getTitle());
            text.setText(offer.getText());
            price.setText(String.valueOf(offer.getPrice()));
            oldPrice.setText(String.valueOf(offer.getOldPrice()));
            endTime = Calendar.getInstance();
            endTime.setTime(offer.getEndTime());
            showEndTime();
            publishBtn.setText(R.string.offer_update);
        } else {
            getActionBar().setTitle(R.string.add_offer);
            offer = new ModelOffer();
        }

        dateBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar shown = endTime == null ? Calendar.getInstance() : endTime;
                new DatePickerDialog(AddOfferActivity.this, new OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        endTime = Calendar.getInstance();
                        endTime.set(year, month, day, 23, 59, 59);
                        showEndTime();
                    }
                }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        publishBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    private void showEndTime() {
        dateBtn.setText(DateFormat.getDateFormat(this).format(endTime.getTime()));
    }

    private void publish() {
        if (TextUtils.isEmpty(title.getText()) || TextUtils.isEmpty(text.getText()) || TextUtils.isEmpty(price.getText())
                || TextUtils.isEmpty(oldPrice.getText()) || endTime == null) {
            Crouton.showText(this, R.string.missing_fields, Style.ALERT);
            return;
        }
        float newPrice, previousPrice;
        try {
            newPrice = Float.parseFloat(price.getText().toString());
            previousPrice = Float.parseFloat(oldPrice.getText().toString());
        } catch (NumberFormatException e) {
            Crouton.showText(this, R.string.invalid_number_error, Style.ALERT);
            return;
        }

        offer.setTitle(title.getText().toString());
        offer.setText(text.getText().toString());
        offer.setPrice(newPrice);
        offer.setOldPrice(previousPrice);
        offer.setEndTime(endTime.getTime());
        if (!isEditing) {
            offer.setBar((ModelBar) ParseUser.getCurrentUser());
        }

        showProgress(true);
        offer.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                showProgress(false);
                if (e == null) {
                    finish();
                } else {
                    Crouton.showText(AddOfferActivity.this, isEditing ? R.string.modify_error : R.string.offer_publishing_error,
                            Style.ALERT);
                }
            }
        });
    }
}
