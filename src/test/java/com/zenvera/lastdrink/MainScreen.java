/*
 * Seeds the server with two offers from a fresh bar when no offer is still open. It then starts
 * the manifest's launcher activity, prints its action bar title, tabs and list rows (or the empty
 * view), and draws its window to a PNG. Seeding runs only when nothing ends after now, so later
 * runs reuse the offers already there.
 */
package com.zenvera.lastdrink;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.zenvera.lastdrink.model.ModelBar;
import com.zenvera.lastdrink.model.ModelOffer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Date;

/**
 * The README's start, not a test: boots KuriApp and the manifest's launcher, prints what the main
 * screen shows and writes it to target/main-screen.png. With no open offer on the server it first
 * publishes two samples of a new bar.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreen extends AppTest {

    /**
     * Joins the texts of all TextViews below view, depth first, each followed by a space; a view
     * that is neither a TextView nor a ViewGroup, or null, gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void start() throws Exception {
        // Counts, on the server, the offers whose endTime is after now; one open offer from any
        // bar skips the seeding.
        if (ParseQuery.getQuery(ModelOffer.class).whereGreaterThan("endTime", new Date()).count() == 0) {
            ModelBar sample = signUpBar();
            offer(sample, "Caña y tapa", 1.5f, 3, 240);
            offer(sample, "Tercio", 2, 2.5f, 480);
            // created no longer lists the two samples, and no bar is signed in when the launcher
            // starts.
            created.clear();
            ParseUser.logOut();
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the launch intent, so this follows whichever activity the
        // manifest names as launcher.
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        waitForProgress(main);

        ActionBar bar = main.getActionBar();
        System.out.println("== " + bar.getTitle());
        for (int i = 0; i < bar.getTabCount(); i++) {
            System.out.println("Tab: " + bar.getTabAt(i).getText() + (i == bar.getSelectedNavigationIndex() ? " (selected)" : ""));
        }
        ListView list = main.findViewById(R.id.list);
        if (list.getAdapter().isEmpty()) {
            System.out.println(texts(list.getEmptyView()));
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("Row " + i + ": " + texts(list.getAdapter().getView(i, null, list)));
        }

        // Work posted to the main thread is finished before the capture.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        // createBitmap throws when the decor view has zero width or height, so the window must be
        // laid out by here.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so quality 100 is ignored; target must already exist or the stream
            // throws FileNotFoundException.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/main-screen.png");
    }
}
