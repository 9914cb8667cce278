package com.zenvera.lastdrink;

import android.app.Application;

import com.zenvera.lastdrink.model.ModelBar;
import com.zenvera.lastdrink.model.ModelOffer;
import com.zenvera.lastdrink.ui.MainActivity;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.PushService;

public class KuriApp extends Application {
	public void onCreate() {
		// Subclasses must be registered before Parse.initialize.
		ParseUser.registerSubclass(ModelBar.class);
		ParseObject.registerSubclass(ModelOffer.class);
		Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
		
		// Push setup needs Parse initialized first.
		PushService.subscribe(this, "default", MainActivity.class);
		PushService.setDefaultPushCallback(this, MainActivity.class);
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
