package com.zenvera.lastdrink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.widget.ListView;

import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.zenvera.lastdrink.model.ModelOffer;
import com.zenvera.lastdrink.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class StartTest extends AppTest {

    @Test
    public void startSubscribesToDefaultAndOpensTwoTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionBar bar = activity.getActionBar();
        assertEquals(2, bar.getTabCount());
        assertEquals(activity.getString(R.string.offers), bar.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.my_offers), bar.getTabAt(1).getText());
        assertTrue(ParseObject.create("Offer") instanceof ModelOffer);

        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        waitFor(() -> installation.getObjectId() != null);
        List<String> channels = installation.getList("channels");
        assertTrue(channels.contains("default"));
        System.out.println("now " + new java.util.Date());
        ListView list = activity.findViewById(R.id.list);
        assertNotNull(list.getAdapter());
    }
}
