/*
 * Robolectric tests, run in native graphics mode so bitmaps really decode and encode, for
 * ImageLargeView. Each test opens it through GalleryTest.tapTile, so the static
 * gridview.bitmapList is filled first. They check that the pager starts at the tapped index and
 * that set-wallpaper uses the current page's bitmap, or shows a toast when that bitmap is null.
 * They also check that share sends a JPEG file through a chooser, that the toolbar's up arrow
 * finishes the screen, and that a made-up pinch enlarges a page's TouchImageView.
 */
package com.alravik.backgrounds.springwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLargeViewTest {

    /** Fills the gallery from assets/img as the app does, and opens the tile at that index. */
    private static ImageLargeView openTile(int index) {
        // tapTile's intent carries the id extra, so the activity starts from the same state a real
        // tap leaves.
        return Robolectric.buildActivity(ImageLargeView.class, GalleryTest.tapTile(index))
                .setup().get();
    }

    @Test
    public void pagerOpensAtTheTappedImage() {
        ImageLargeView view = openTile(1);
        assertEquals(1, ((ViewPager) view.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(gridview.bitmapList.size(), view.adapter.getCount());
        ImageView full = view.findViewById(R.id.full_image_view);
        assertSame(gridview.bitmapList.get(1), ((BitmapDrawable) full.getDrawable()).getBitmap());
    }

    @Test
    public void setWallpaperSetsThatBitmapOrSaysImageNotFound() {
        ImageLargeView view = openTile(1);
        View setWallpaper = view.findViewById(R.id.btn_set_wallpaper);
        WallpaperManager manager = WallpaperManager.getInstance(view);
        // set returns the old bitmap, which is kept so it can be restored; a null entry acts as a
        // missing image at index 1.
        Bitmap bitmap = gridview.bitmapList.set(1, null);
        setWallpaper.performClick();
        assertEquals("Image Not Found", ShadowToast.getTextOfLatestToast());
        // With the bitmap null, the system wallpaper must stay unset.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        gridview.bitmapList.set(1, bitmap);
        setWallpaper.performClick();
        assertSame(bitmap, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("WallPaper Changed Succesfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setWallpaperTakesTheImageSwipedTo() {
        ImageLargeView view = openTile(0);
        ((ViewPager) view.findViewById(R.id.pager)).setCurrentItem(2);
        view.findViewById(R.id.btn_set_wallpaper).performClick();
        assertSame(gridview.bitmapList.get(2),
                shadowOf(WallpaperManager.getInstance(view)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void shareSendsTheAssetWrittenAsJpeg() {
        ImageLargeView view = openTile(2);
        view.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share image to..", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding the shared file fills outMimeType and outWidth, which prove that the full-width
        // bitmap was written as JPEG.
        BitmapFactory.decodeFile(stream.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(gridview.bitmapList.get(2).getWidth(), options.outWidth);
    }

    @Test
    public void upArrowFinishesTheScreen() {
        ImageLargeView view = openTile(0);
        Toolbar toolbar = view.findViewById(R.id.toolbar_image_largview);
        View up = null;
        // The up arrow is the toolbar's ImageView child; the loop keeps the last one it finds, and
        // if none is found the click fails on null.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageView) {
                up = toolbar.getChildAt(i);
            }
        }
        up.performClick();
        assertTrue(view.isFinishing());
    }

    @Test
    public void pinchOutwardsZoomsThePageImage() {
        ImageLargeView view = openTile(0);
        ViewPager pager = view.findViewById(R.id.pager);
        TouchImageView image = pager.getChildAt(0).findViewById(R.id.img_display);
        long down = SystemClock.uptimeMillis();
        // The first finger goes down at x 200, then the second one 100 pixels away, with pointer
        // index 1 set in the action bits.
        image.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_DOWN, 0));
        image.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_POINTER_DOWN
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        // Moves widen the spread from 120 to 300 in steps of 20, so the span triples from 100 and
        // the scale should pass 1.5.
        for (int spread = 120; spread <= 300; spread += 20) {
            image.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_MOVE, spread));
        }
        assertTrue(image.getScaleX() > 1.5f);
    }

    /** Two fingers on one line, spread pixels apart; a spread of 0 is the first finger alone. */
    private static MotionEvent pinch(long down, int action, int spread) {
        // A spread of 0 gives a single pointer, used for ACTION_DOWN. Pointer i lies at x 200 + i
        // * spread and y 300, so a spread of 120 puts the second finger at 320.
        int count = spread == 0 ? 1 : 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 200 + i * spread;
            coords[i].y = 300;
        }
        // The event time is down plus spread, so each wider move comes later than the one before
        // it.
        return MotionEvent.obtain(down, down + spread, action, count, properties, coords, 0, 0,
                1f, 1f, 0, 0, 0, 0);
    }
}
