/*
 * Checks start-up wiring: MainActivity's two tabs, the Offer subclass registered with Parse, the
 * installation subscribing to the default push channel, Up finishing a screen, and an opened push
 * leading to MainActivity.
 */
package com.zenvera.lastdrink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.UserHandle;

import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParsePushBroadcastReceiver;
import com.zenvera.lastdrink.model.ModelOffer;
import com.zenvera.lastdrink.ui.LoginActivity;
import com.zenvera.lastdrink.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartTest extends AppTest {

    @Test
    public void startSubscribesToDefaultAndOpensTwoTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionBar bar = activity.getActionBar();
        assertEquals(2, bar.getTabCount());
        assertEquals(activity.getString(R.string.offers), bar.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.my_offers), bar.getTabAt(1).getText());
        // Creating by class name gives a ModelOffer only when that subclass is registered for
        // Offer.
        assertTrue(ParseObject.create("Offer") instanceof ModelOffer);

        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        // The installation is saved in the background, so this waits until it has an id and its
        // channels.
        waitFor(() -> installation.getObjectId() != null && installation.getList("channels") != null);
        assertTrue(installation.getList("channels").contains("default"));
    }

    @Test
    public void upActsAsBack() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The home item, the action bar's Up button, is handled and finishes the activity as Back
        // would.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedPushBringsUpMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent("com.parse.push.intent.OPEN").setPackage(app.getPackageName())
                .putExtra("com.parse.Data", "{\"alert\":\"Nueva oferta\"}");
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(open, 0);
        // The manifest must route the push-open broadcast in this package to Parse's receiver,
        // first among those found.
        assertEquals(ParsePushBroadcastReceiver.class.getName(), receivers.get(0).activityInfo.name);

        List<Intent> started = new ArrayList<>();
        // The override records intents that are started as a stack through startActivitiesAsUser,
        // and returns 0 without starting anything.
        ContextWrapper context = new ContextWrapper(app) {
            @Override
            public int startActivitiesAsUser(Intent[] intents, Bundle options, UserHandle user) {
                started.addAll(Arrays.asList(intents));
                return 0;
            }
        };
        new ParsePushBroadcastReceiver().onReceive(context, open);
        // The last intent is the top of the stack, the screen that ends up in front.
        assertEquals(MainActivity.class.getName(), started.get(started.size() - 1).getComponent().getClassName());
    }
}
