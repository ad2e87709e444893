/*
 * Supplies the full-screen pages of a ViewPager from a list of bitmaps, one page per entry. Each
 * page is inflated on request, added to the container and returned as its own key, so
 * isViewFromObject matches by identity and destroyItem removes the page by casting that key back
 * to a View.
 */
package com.alravik.backgrounds.springwallpapers;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class FullScreenImageAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    Context mContext;
    /**
     * Kept by reference, and getCount reads its size on each call.
     */
    ArrayList<Bitmap> mImageArray;

    public FullScreenImageAdapter(Context context,
                                  ArrayList<Bitmap> ImageArray ) {
        mContext = context;
        mImageArray = ImageArray;
    }

    @Override
    public int getCount() {
        return mImageArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated view itself, so matching is by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot false the view has no parent yet, so the explicit addView below can
        // attach it; attaching it twice would throw.
        View view = inflater.inflate(R.layout.fullscreen_layout, container,
                false);

        TouchImageView touchImageView = view.findViewById(R.id.img_display);
        touchImageView.setImageBitmap(mImageArray.get(position));
        touchImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        container.addView(view);


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }
}
