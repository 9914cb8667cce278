package com.zenvera.lastdrink.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zenvera.lastdrink.BaseActivity;
import com.zenvera.lastdrink.KuriApp;
import com.zenvera.lastdrink.R;
import com.zenvera.lastdrink.model.ModelOffer;
import com.zenvera.lastdrink.ui.adapters.OffersAdapter;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.parse.ParseQueryAdapter.OnQueryLoadListener;
import com.parse.ParseUser;

import java.util.List;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * The signed-in bar's own offers, with the menu to add one or to log out.
 */
public class AdminActivity extends BaseActivity {

    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getActionBar().setTitle(R.string.admin);

        list = (ListView) findViewById(R.id.list);
        list.setEmptyView(findViewById(R.id.empty));
        list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isAdmin makes the detail screen show the edit and delete menu.
                ModelOffer offer = (ModelOffer) parent.getItemAtPosition(position);
                KuriApp app = (KuriApp) getApplication();
                app.setSelectedOffer(offer);
                OfferDetailActivity.isAdmin = true;
                Intent i = new Intent(AdminActivity.this, OfferDetailActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded on every return, so added, edited and deleted offers show at once.
        loadOffers();
    }

    private void loadOffers() {
        OffersAdapter adapter = new OffersAdapter(this, new ParseQueryAdapter.QueryFactory<ModelOffer>() {
            public ParseQuery<ModelOffer> create() {
                ParseQuery<ModelOffer> query = ParseQuery.getQuery(ModelOffer.class);
                query.whereEqualTo("user", ParseUser.getCurrentUser());
                query.include("user");
                query.orderByAscending("price");
                return query;
            }
        });
        adapter.addOnQueryLoadListener(new OnQueryLoadListener<ModelOffer>() {
            @Override
            public void onLoaded(List<ModelOffer> objects, Exception e) {
                showProgress(false);
                if (e != null) {
                    Crouton.showText(AdminActivity.this, R.string.load_error, Style.ALERT);
                }
            }

            @Override
            public void onLoading() {
                showProgress(true);
            }
        });
        list.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.admin, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        if (item.getItemId() == R.id.action_add) {
            AddOfferActivity.isEditing = false;
            Intent i = new Intent(this, AddOfferActivity.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.action_logout) {
            ParseUser.logOut();
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
