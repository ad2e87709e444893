/*
 * Shows the tapped wallpaper in a swipeable full-screen pager and lets the user set it as the
 * system wallpaper or share it. onCreate reads the start index from the "id" extra, builds the
 * pager and a GridViewAdapter over the static lists that gridview filled, and keeps the field
 * position in step with the selected page. Both button handlers read position when clicked, so
 * they act on the page being shown. Interstitial ads are shown on open, after each action and on
 * back.
 */
package com.alravik.backgrounds.springwallpapers;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageLargeView extends AppCompatActivity {

    FullScreenImageAdapter adapter;
    Toolbar toolbar;
    int position;
    boolean blnTouch = false;
    ImageView fullImageView;
    String imageFilePath = "";
    GridViewAdapter gridViewAdapter;
    private LayoutInflater inflater;
    Button btnLandscape, btnPortrait, btnSetWallpaper, btnShare, btnImageSwitchOrientation;
    WallpaperManager wallpaperManager;
    AssetManager assetManager;
    private ViewGroup mainLayout;
    ViewPager viewPager;
    File file;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_image_large_view);

        toolbar = findViewById(R.id.toolbar_image_largview);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        viewPager = findViewById(R.id.pager);
        fullImageView = findViewById(R.id.full_image_view);

        btnSetWallpaper = findViewById(R.id.btn_set_wallpaper);
        btnShare = findViewById(R.id.btn_share);

        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        assetManager = getAssets();


        startAppAd.showAd();

        Intent intent = getIntent();
        // getExtras() returns null when the intent carries no extras, so this screen needs a
        // launcher that adds them.
        position = intent.getExtras().getInt("id");
        imageFilePath = intent.getExtras().getString("listpath");

        //initializing default setting to Adapter
        adapter = new FullScreenImageAdapter(ImageLargeView.this, gridview.bitmapList);
        // The adapter reads gridview.bitmapList directly, so that list must be loaded before this
        // screen opens.
        viewPager.setAdapter(adapter);
        // position is also the index both buttons use, so it follows the page the user swipes to.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page;
            }
        });

        // Set properties to fullImageView
        gridViewAdapter = new GridViewAdapter(ImageLargeView.this,
                gridview.bitmapList, gridview.listPath);
        // Alpha runs from 0 to 255, so 210 leaves the preview mostly opaque.
        fullImageView.setAlpha(210);
        mainLayout = findViewById(R.id.image_main_layout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1000, 1000);
        params.leftMargin = 50;
        params.topMargin = 50;
        params.bottomMargin = -250;
        params.rightMargin = -250;
        // The preview shows only the start image; swiping the pager does not update it.
        fullImageView.setImageBitmap(gridViewAdapter.mImageArray.get(position));


        btnSetWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // decodeStream returns null for an asset it cannot decode, and gridview stores
                    // that null, so such an entry yields a message instead of a setBitmap call.
                    if (gridViewAdapter.mImageArray.get(position) != null) {
                        wallpaperManager.setBitmap(gridViewAdapter.mImageArray.get(position));
                        Toast.makeText(ImageLargeView.this, "WallPaper Changed Succesfully",
                                Toast.LENGTH_SHORT).show();
                    }
                    else
                    {   Toast.makeText(ImageLargeView.this, "Image Not Found",
                            Toast.LENGTH_SHORT).show(); }

                } catch (IOException e) {
                    Toast.makeText(ImageLargeView.this, "WallPaper Not Changed",
                            Toast.LENGTH_SHORT).show();
                    e.printStackTrace();}

                 // Runs whether or not setting succeeded, since the try/catch ends before it.
                 startAppAd.showAd();

            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Decodes the asset again by name rather than reusing the stored bitmap; names
                    // and bitmaps share indices because gridview appends to both in one loop.
                    InputStream inputStream = assetManager.open("img/" + gridViewAdapter.listPath.get(position));
                    Bitmap bitmapImage = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    // The file name is fixed, so each share overwrites the previous copy.
                    file = new File(getApplicationContext().getExternalCacheDir(), "wallpaper.jpg");
                    try (FileOutputStream fOut = new FileOutputStream(file)) {
                        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.flush();
                    }
                    // Readable by everyone, not only the owner, so the app receiving the file URI
                    // can open it.
                    file.setReadable(true, false);

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while reading or writing ends the click before the share chooser
                    // starts.
                    return;
                }
                Intent mIntent = new Intent();

                mIntent.setAction(Intent.ACTION_SEND);
                mIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                mIntent.setType("image/*");
                startActivity(Intent.createChooser(mIntent, "Share image to.."));
                startAppAd.showAd();

            }
        });
    }

      @Override
      public void onBackPressed() {
          StartAppAd.onBackPressed(this);
          super.onBackPressed();
      }
}
