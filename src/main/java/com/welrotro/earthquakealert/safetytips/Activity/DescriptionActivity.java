/*
 * Displays one tip. onCreate inflates activity_description, then copies the launching intent's
 * topicname extra into the topic_name view and its description extra into the description view. A
 * missing extra gives null, which TextView shows as empty text.
 */
package com.welrotro.earthquakealert.safetytips.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.welrotro.earthquakealert.safetytips.R;

/**
 * Shows the "topicname" and "description" extras that the adapters put in the intent.
 */
public class DescriptionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);

        ((TextView) findViewById(R.id.topic_name)).setText(getIntent().getStringExtra("topicname"));
        ((TextView) findViewById(R.id.description)).setText(getIntent().getStringExtra("description"));
    }
}
