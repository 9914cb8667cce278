/*
 * Shows a paged list of offers whose end time is still in the future, cheapest first, under two
 * action bar tabs: one for all such offers and one limited to the offer ids saved on the device
 * through DatabaseController. Each time a tab is selected or reselected, the list gets a new
 * OffersAdapter with its own query and a new item click handler. onRestart reselects the current
 * tab so the list reloads when the user comes back. Tapping an offer stores it in the application
 * object with setSelectedOffer, clears OfferDetailActivity.isAdmin and opens the detail screen,
 * which reads that stored offer back.
 */
package com.zenvera.lastdrink.ui;

import android.app.ActionBar;
import android.app.ActionBar.Tab;
import android.app.ActionBar.TabListener;
import android.app.FragmentTransaction;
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
import com.zenvera.lastdrink.db.DatabaseController;
import com.zenvera.lastdrink.model.ModelOffer;
import com.zenvera.lastdrink.ui.adapters.OffersAdapter;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.parse.ParseQueryAdapter.OnQueryLoadListener;
import com.parse.ParseUser;

import java.util.Calendar;
import java.util.List;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public class MainActivity extends BaseActivity {

    /**
     * Assigned in setupViews and used by both load methods, so it must be set before any tab is
     * added.
     */
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar setup here does not depend on the layout, but setContentView must come
        // before setupViews because findViewById needs the inflated views.
        getActionBar().setDisplayHomeAsUpEnabled(false);
        getActionBar().setTitle("Last Drink");
        setContentView(R.layout.activity_main);

        // Order matters: adding the first tab makes it the selected tab and calls onTabSelected,
        // which runs loadOffers and needs list to be set already.
        setupViews();
        setupTabs();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Programmatically select the current tab again to reload its list
        getActionBar().getSelectedTab().select();
    }

    private void setupViews() {
        list = (ListView) findViewById(R.id.list);
        // When the adapter holds no offers, for example when nothing has been saved yet, the list
        // shows this view instead.
        list.setEmptyView(findViewById(R.id.empty));
    }

    /**
     * A tab's position comes from the order it is added: offers at 0 and my offers at 1, which are
     * the numbers tabListener checks.
     */
    private void setupTabs() {
        getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        Tab offersTab = getActionBar().newTab().setText(R.string.offers).setTabListener(tabListener);
        Tab myOffersTab = getActionBar().newTab().setText(R.string.my_offers).setTabListener(tabListener);

        getActionBar().addTab(offersTab);
        getActionBar().addTab(myOffersTab);
    }

    /**
     * Being a field initializer, this runs while the activity is constructed, so it is already set
     * when setupTabs uses it from onCreate.
     */
    TabListener tabListener = new TabListener() {

        @Override
        public void onTabUnselected(Tab tab, FragmentTransaction ft) {
        }

        @Override
        public void onTabSelected(Tab tab, FragmentTransaction ft) {
            if (tab.getPosition() == 0) {
                loadOffers();
            } else if (tab.getPosition() == 1) {
                loadMyOffers();
            }
        }

        @Override
        public void onTabReselected(Tab tab, FragmentTransaction ft) {
            // Reselecting reloads the same list; onRestart relies on this, because selecting the
            // tab that is already selected arrives here.
            if (tab.getPosition() == 0) {
                loadOffers();
            } else if (tab.getPosition() == 1) {
                loadMyOffers();
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than the admin one returns false and is left unhandled.
        boolean handled = false;
        if (item.getItemId() == R.id.action_admin) {
            // With no logged-in Parse user, the login screen opens; otherwise the admin screen
            // opens directly.
            if(ParseUser.getCurrentUser() == null) {
                Intent i = new Intent(this, LoginActivity.class);
                startActivity(i);
            } else {
                Intent i = new Intent(this, AdminActivity.class);
                startActivity(i);
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Each call replaces the list's adapter and click listener with new ones, dropping the offers
     * shown before.
     */
    protected void loadOffers() {
        OffersAdapter adapter = new OffersAdapter(this, new ParseQueryAdapter.QueryFactory<ModelOffer>() {
            public ParseQuery<ModelOffer> create() {
                ParseQuery<ModelOffer> query = ParseQuery.getQuery(ModelOffer.class);
                // The current time is read inside create(), so the cut-off is the moment the
                // adapter builds the query, not the moment loadOffers ran.
                query.whereGreaterThan("endTime", Calendar.getInstance().getTime());
                // Fetches the related user object together with each offer.
                query.include("user");
                query.orderByAscending("price");
                return query;
            }
        });

        // Shows the progress indicator while a page loads; on failure it shows an alert, and an
        // empty result simply leaves the empty view.
        OnQueryLoadListener<ModelOffer> listener = new OnQueryLoadListener<ModelOffer>() {

            @Override
            public void onLoaded(List<ModelOffer> objects, Exception e) {
                showProgress(false);
                if (e != null) {
                    Crouton.showText(MainActivity.this, R.string.load_error, Style.ALERT);
                }
            }

            @Override
            public void onLoading() {
                showProgress(true);
            }
        };

        list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ModelOffer offer = (ModelOffer) parent.getItemAtPosition(position);
                KuriApp app = (KuriApp) getApplication();
                app.setSelectedOffer(offer);
                // Clears the static flag so the detail screen shows the pin or unpin menu instead
                // of the admin one.
                OfferDetailActivity.isAdmin = false;
                Intent i = new Intent(MainActivity.this, OfferDetailActivity.class);
                startActivity(i);
            }
        });

        // Offers arrive in pages of ten rather than all at once.
        adapter.setPaginationEnabled(true);
        adapter.setObjectsPerPage(10);

        adapter.addOnQueryLoadListener(listener);

        list.setAdapter(adapter);
    }

    protected void loadMyOffers() {
        // The saved ids are read once per call and captured by the query factory, so offers pinned
        // later only appear after the tab is loaded again.
        final List<String> ids = DatabaseController.getSavedIds(this);

        OffersAdapter adapter = new OffersAdapter(this, new ParseQueryAdapter.QueryFactory<ModelOffer>() {
            public ParseQuery<ModelOffer> create() {
                ParseQuery<ModelOffer> query = ParseQuery.getQuery(ModelOffer.class);
                query.whereGreaterThan("endTime", Calendar.getInstance().getTime());
                query.include("user");
                // Limits the results to the saved ids; the other filters and the ordering match
                // loadOffers.
                query.whereContainedIn("objectId", ids);
                query.orderByAscending("price");
                return query;
            }
        });

        OnQueryLoadListener<ModelOffer> listener = new OnQueryLoadListener<ModelOffer>() {

            @Override
            public void onLoaded(List<ModelOffer> objects, Exception e) {
                showProgress(false);
                if (e != null) {
                    Crouton.showText(MainActivity.this, R.string.load_error, Style.ALERT);
                }
            }

            @Override
            public void onLoading() {
                showProgress(true);
            }
        };

        // Same click handling as in loadOffers.
        list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ModelOffer offer = (ModelOffer) parent.getItemAtPosition(position);
                KuriApp app = (KuriApp) getApplication();
                app.setSelectedOffer(offer);
                OfferDetailActivity.isAdmin = false;
                Intent i = new Intent(MainActivity.this, OfferDetailActivity.class);
                startActivity(i);
            }
        });

        adapter.setPaginationEnabled(true);
        adapter.setObjectsPerPage(10);

        adapter.addOnQueryLoadListener(listener);

        list.setAdapter(adapter);
    }
}
