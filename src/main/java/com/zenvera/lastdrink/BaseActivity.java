/*
 * Base activity that gives each subclass an action bar with an up arrow that acts as back, plus a
 * custom view shown only while progress is active.
 */
package com.zenvera.lastdrink;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

public class BaseActivity extends Activity {
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    getActionBar().setDisplayShowHomeEnabled(true);
	    getActionBar().setDisplayHomeAsUpEnabled(true);
	    // Setting the custom view does not display it; showProgress toggles its visibility.
	    getActionBar().setCustomView(R.layout.ab_custom_view);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		
		if (item.getItemId() == android.R.id.home) {
			// Up performs back navigation instead of opening a parent activity.
			onBackPressed();
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
	
	protected void showProgress(boolean show) {
		getActionBar().setDisplayShowCustomEnabled(show);
	}
}
