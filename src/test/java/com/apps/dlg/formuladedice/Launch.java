/*
 * Every tap is made on one activity whose main looper is paused, so the test advances the looper
 * clock after each tap to let the delayed roll updates land before the boxes are read. The final
 * drawing uses the native graphics mode so that the decor view renders real pixels.
 */
package com.apps.dlg.formuladedice;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric as a phone would, taps what -Dtaps names (colours or settings),
 * prints the result boxes and the latest toast after each tap, and saves the window to
 * target/screen.png. Run it with: mvn test -Dtest=Launch -Dtaps=red,black,settings
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * The order here sets the print order, and each entry is turned into a button or box id name
     * by id().
     */
    private static final String[] COLOURS = {"Black", "Yellow", "Orange", "Red", "Green", "Purple", "Blue"};

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no property the default "" splits into a single empty string, which is skipped
        // below, as are the empties left by doubled commas.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            // Settings is reached through the toolbar menu, because it has no button id of its
            // own.
            if (tap.equalsIgnoreCase("settings")) {
                ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                        .performIdentifierAction(R.id.action_settings, 0);
            } else {
                activity.findViewById(id(activity, "button", tap)).performClick();
            }
            // 1100 ms is long enough for a roll's spinner and its final number to both have been
            // posted and run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            StringBuilder screen = new StringBuilder("after " + tap + ":");
            for (String colour : COLOURS) {
                TextView box = (TextView) activity.findViewById(id(activity, "textView", colour));
                screen.append(' ').append(colour).append('=').append(box.getText());
            }
            System.out.println(screen + "  toast: " + ShadowToast.getTextOfLatestToast());
        }
        View window = activity.getWindow().getDecorView();
        // ARGB_8888 keeps full colour and alpha, and PNG is lossless, so the quality of 100 has no
        // effect.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist.
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("saved target/screen.png");
    }

    /**
     * Normalises the case to build a resource name: "button" and "red" give "buttonRed", and
     * "textView" and "BLACK" give "textViewBlack". getIdentifier returns 0 when no id has that
     * name.
     */
    private static int id(MainActivity activity, String prefix, String colour) {
        String name = prefix + Character.toUpperCase(colour.charAt(0)) + colour.substring(1).toLowerCase();
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
