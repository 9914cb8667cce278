package com.zenvera.lastdrink;

import android.app.Application;

import com.zenvera.lastdrink.model.ModelBar;
import com.zenvera.lastdrink.model.ModelOffer;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParsePush;
import com.parse.ParseUser;

public class KuriApp extends Application {
	public void onCreate() {
		// Subclasses must be registered before Parse.initialize.
		ParseUser.registerSubclass(ModelBar.class);
		ParseObject.registerSubclass(ModelOffer.class);
		Parse.initialize(new Parse.Configuration.Builder(this).applicationId("YOUR_PARSE_APPLICATION_ID")
				.clientKey("YOUR_PARSE_CLIENT_KEY").server(getString(R.string.parse_server)).build());
		
		// Push setup needs Parse initialized first. A push opened from its notification opens the
		// launcher, MainActivity, through the ParsePushBroadcastReceiver that the manifest declares.
		ParsePush.subscribeInBackground("default");
		ParseInstallation.getCurrentInstallation().saveInBackground();
	}

	/**
	 * Kept in memory only; null until set and lost if the process is restarted.
	 */
	private ModelOffer selectedOffer;

	public ModelOffer getSelectedOffer() {
		return selectedOffer;
	}

	public void setSelectedOffer(ModelOffer selectedOffer) {
		this.selectedOffer = selectedOffer;
	}
}
