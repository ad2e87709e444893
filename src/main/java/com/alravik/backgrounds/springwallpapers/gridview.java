/*
 * Loads every image in the assets' img folder into memory and shows them in a grid. onCreate
 * replaces the two static lists, fills them through listAllImages and hands them to a
 * GridViewAdapter. ImageLargeView later reads the same static lists, so both screens share this
 * state, and it is reset each time this screen is created.
 */
package com.alravik.backgrounds.springwallpapers;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class gridview extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    private GridView gridview = null;
    private LinearLayout myLayoutP;
    private ImageView imageViewbyCode;
    GridViewAdapter gridViewAdapter;
    private AssetManager assetManager;
    private StartAppAd startAppAd = new StartAppAd(this);


    /**
     * Static, so ImageLargeView reads them directly; bitmapList entry i is decoded from the asset
     * named by listPath entry i.
     */
    static ArrayList<Bitmap> bitmapList;
    static ArrayList<String> listPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridview);

        StartAppSDK.init(this,"YOUR_STARTAPP_APP_ID",true);


        gridview = findViewById(R.id.gridviewframes);

        assetManager = getAssets();

        bitmapList = new ArrayList<Bitmap>();
        listPath = new ArrayList<String>();
        try {
            // Exceptions are swallowed here, so the grid shows whatever loaded, possibly nothing.
            listAllImages();
        } catch (Exception e) {

        }

        try {

            gridViewAdapter = new GridViewAdapter(this,
                    bitmapList, listPath);

            gridview.setAdapter(gridViewAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void listAllImages() {

        try {
            // The names are relative to img, so each one is prefixed again when opened.
            String[] images = assetManager.list("img");

            for (int i = 0; i < images.length; i++) {

                InputStream inputStream = assetManager.open("img/"
                        + images[i]);
                Log.d(TAG, images[i]);

                // Each bitmap is decoded at full size and held for as long as the list is
                // referenced; a null result is still added, keeping both lists the same length.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                bitmapList.add(bitmap);
                listPath.add(images[i]);
            }

        } catch (IOException e) {
            // An I/O failure ends the loop, leaving the images read so far, with both lists still
            // index-aligned.
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
