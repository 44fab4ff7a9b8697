package com.miritro.interiordesign;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * Album screen. DetailsActivity1 to DetailsActivity8 are this screen under the names the main
 * screens start; it shows every picture in assets/<albumname>/, and none for an album without one.
 */
public class DetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        LinearLayout pictures = findViewById(R.id.pictures);
        String album = getIntent().getStringExtra("albumname");
        try {
            for (String name : getAssets().list(album)) {
                InputStream in = getAssets().open(album + "/" + name);
                ImageView picture = new ImageView(this);
                picture.setImageBitmap(BitmapFactory.decodeStream(in));
                in.close();
                pictures.addView(picture);
            }
        } catch (IOException e) {
            Log.e("DetailsActivity", album, e);
        }
    }
}
