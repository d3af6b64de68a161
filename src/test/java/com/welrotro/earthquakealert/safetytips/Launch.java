/*
 * Runs the app once under Robolectric against a database folder kept between runs. It copies
 * target/phone into the app's databases folder, starts MainActivity and prints the laid-out
 * captions numbered from 1. If asked, it taps one row and prints the tip that opens, then copies
 * the databases back. showList from MainActivityTest does the waiting and layout.
 */
package com.welrotro.earthquakealert.safetytips;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.welrotro.earthquakealert.safetytips.Activity.DescriptionActivity;
import com.welrotro.earthquakealert.safetytips.Activity.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric, as a phone would, and prints what it shows (see README).
 * Not named *Test, so the suite leaves it out. The app's databases folder is kept in target/phone.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        File databases = RuntimeEnvironment.getApplication().getDatabasePath("EarthquakealertDB").getParentFile();
        File phone = new File("target/phone");
        copy(phone, databases);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = MainActivityTest.showList(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println((i + 1) + ". " + ((Button) list.getChildAt(i)).getText());
        }

        String tap = System.getProperty("tap");
        if (tap != null) {
            // tap is one-based to match the printed numbers, so tap=2 clicks child 1; only rows
            // that fit the 480 by 800 layout can be tapped.
            list.getChildAt(Integer.parseInt(tap) - 1).performClick();
            DescriptionActivity description = Robolectric.buildActivity(DescriptionActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            System.out.println(((TextView) description.findViewById(R.id.topic_name)).getText());
            System.out.println(((TextView) description.findViewById(R.id.description)).getText());
        }
        // This is skipped if anything above throws, so a failed run leaves target/phone as it was.
        copy(databases, phone);
    }

    private static void copy(File from, File to) throws IOException {
        to.mkdirs();
        File[] files = from.listFiles();
        // listFiles gives null when the source folder doesn't exist, as on the first run, and then
        // nothing is copied. Only the folder's top-level entries are copied.
        for (int i = 0; files != null && i < files.length; i++) {
            Files.copy(files[i].toPath(), new File(to, files[i].getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
