/*
 * Checks the public offer list in MainActivity. Each test signs up a bar, saves its offers to the
 * server, opens the activity and waits for loading. It then looks only at that bar's rows, because
 * offers of other bars can share the list. Rows are built through the adapter's getView, which
 * also lets a test pass in a recycled row.
 */
package com.zenvera.lastdrink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.graphics.Paint;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseQueryAdapter;
import com.zenvera.lastdrink.model.ModelBar;
import com.zenvera.lastdrink.model.ModelOffer;
import com.zenvera.lastdrink.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class OffersTest extends AppTest {

    /**
     * The custom action bar view must already be set after create alone, before start and resume;
     * visible then attaches the window.
     */
    private ListView openList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_CUSTOM) != 0);
        controller.start().resume().visible();
        waitForProgress(activity);
        return activity.findViewById(R.id.list);
    }

    /** The positions of the bar's offers in the list, in its order; the server may hold others. */
    static List<Integer> positionsOf(ModelBar bar, ListView list) {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ModelOffer offer = (ModelOffer) list.getAdapter().getItem(i);
            // The null check skips the next-page row, whose item is null; offers are matched by
            // the bar's objectId, not by object identity.
            if (offer != null && offer.getBar().getObjectId().equals(bar.getObjectId())) {
                positions.add(i);
            }
        }
        return positions;
    }

    /**
     * Throws ClassCastException when the id is not a TextView and NullPointerException when the
     * row lacks it.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void openOffersShowCheapestFirstWithoutExpiredOnes() throws Exception {
        ModelBar bar = signUpBar();
        offer(bar, "Caña", 0.03f, 0.04f, 60);
        offer(bar, "Tercio", 0.01f, 1f, 60);
        offer(bar, "Caducada", 0.001f, 1f, -60);
        ListView list = openList();
        // Tercio at 0.01 comes before Caña at 0.03. Caducada's end offset is negative, so it is
        // already over and must be missing, leaving two rows for this bar.
        List<Integer> ours = positionsOf(bar, list);
        assertEquals(2, ours.size());

        View row = list.getAdapter().getView(ours.get(0), null, list);
        assertEquals("Tercio", text(row, R.id.title));
        assertEquals("Texto de Tercio", text(row, R.id.text));
        assertEquals("Bar Test", text(row, R.id.barName));
        // The expected texts use the default locale, so with a point as decimal sign 1f reads 1.00
        // €.
        assertEquals(String.format("%.2f \u20ac", 1f), text(row, R.id.oldPrice));
        assertEquals(String.format("%.2f \u20ac", 0.01f), text(row, R.id.price));
        assertTrue(text(row, R.id.deadline).startsWith("Acaba "));
        assertTrue((((TextView) row.findViewById(R.id.oldPrice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Caña", text(list.getAdapter().getView(ours.get(1), null, list), R.id.title));
    }

    @Test
    public void onlyHalfPriceOrLessPulses() throws Exception {
        ModelBar bar = signUpBar();
        // Mitad costs 0.02 of 0.04, exactly half, so it pulses; Poco at 0.03 of 0.04 is three
        // quarters and must not. Being cheaper, Mitad is ours.get(0).
        offer(bar, "Mitad", 0.02f, 0.04f, 60);
        offer(bar, "Poco", 0.03f, 0.04f, 60);
        ListView list = openList();
        List<Integer> ours = positionsOf(bar, list);

        View half = list.getAdapter().getView(ours.get(0), null, list);
        assertNotNull(half.findViewById(R.id.price).getAnimation());
        assertNotNull(half.findViewById(R.id.oldPrice).getAnimation());
        // A recycled row that pulsed stops when its new offer is not half price.
        View little = list.getAdapter().getView(ours.get(1), half, list);
        assertEquals("Poco", text(little, R.id.title));
        assertNull(little.findViewById(R.id.price).getAnimation());
    }

    @Test
    public void tenOffersAPageThenTheNextPageRow() throws Exception {
        ModelBar bar = signUpBar();
        List<ModelOffer> offers = new ArrayList<>();
        // Eleven offers priced 0.001 to 0.011, all open for an hour. They are cheap enough to come
        // first, and their titles run in the same order as their prices.
        for (int i = 0; i < 11; i++) {
            ModelOffer offer = new ModelOffer();
            offer.setBar(bar);
            offer.setTitle("Oferta " + i);
            offer.setText("");
            offer.setPrice(0.001f * (i + 1));
            offer.setOldPrice(1);
            offer.setEndTime(new java.util.Date(System.currentTimeMillis() + 3600000));
            offers.add(offer);
        }
        ParseObject.saveAll(offers);
        created.addAll(offers);
        ListView list = openList();
        @SuppressWarnings("unchecked")
        ParseQueryAdapter<ModelOffer> adapter = (ParseQueryAdapter<ModelOffer>) list.getAdapter();

        // One page holds ten offers, so row 10 is the next-page row: its item is null and its view
        // type differs from an offer row.
        assertEquals(11, adapter.getCount());
        assertNull(adapter.getItem(10));
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(10));
        // The next page loads asynchronously; once row 10 holds an offer, all eleven belong to
        // this bar and run Oferta 0 to Oferta 10 in price order.
        adapter.loadNextPage();
        waitFor(() -> adapter.getItem(10) != null);
        List<Integer> ours = positionsOf(bar, list);
        assertEquals(11, ours.size());
        for (int i = 0; i < 11; i++) {
            assertEquals("Oferta " + i, adapter.getItem(ours.get(i)).getTitle());
        }
    }
}
