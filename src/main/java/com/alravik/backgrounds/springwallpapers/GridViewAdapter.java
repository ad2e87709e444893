/*
 * Backs a grid of thumbnails with a list of bitmaps and opens the full-screen viewer when one is
 * tapped. getView inflates a new cell on every call, sizes its image to a fixed box and gives it a
 * click listener holding the cell's position, which ImageLargeView uses as its index into the same
 * bitmap list.
 */
package com.alravik.backgrounds.springwallpapers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<Bitmap> mImageArray;
    /**
     * File names parallel to the bitmap list: entry i names the asset decoded into bitmap i.
     */
    ArrayList<String> listPath;

    GridViewAdapter(Context context,
                    ArrayList<Bitmap> ImageArray, ArrayList<String> mlistPath) {
        mContext = context;
        mImageArray = ImageArray;
        listPath = mlistPath;
    }

    public int getCount() {
        return mImageArray.size();
    }

    public Object getItem(int position) {
        return mImageArray.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public boolean isEnabled(int position) {
        return true;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        int Width = 500;
        int Height = 300;

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is never reused, so each call inflates a fresh cell.
        View layout = inflater.inflate(R.layout.gridview_members, null);

        ImageView imageView_gv = layout
                .findViewById(R.id.sticker_item);

        imageView_gv.setImageBitmap(mImageArray.get(position));
        imageView_gv.setScaleType(ImageView.ScaleType.FIT_XY);
        // Sizes are raw pixels, 500 wide by 300 high, whatever the screen density.
        imageView_gv.setLayoutParams(new AbsListView.LayoutParams(
                Width, Height));

        imageView_gv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The captured position becomes the pager's start page and the index the viewer's
                // buttons act on.
                Intent intent = new Intent(mContext, ImageLargeView.class);
                intent.putExtra("id", position);
                intent.putExtra("listpath", position);

                mContext.startActivity(intent);

            }
        });

        return layout;
    }

}
