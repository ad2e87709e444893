/*
 * Robolectric tests for the way from MainActivity into the gridview gallery. A helper starts
 * MainActivity, clicks a view, checks that the intent it sent targets gridview, and builds
 * gridview from that intent. The gallery's static listPath and bitmapList are then compared with
 * the asset folder on disk, and the native asset registry is checked for assets left open. A tile
 * click must send ImageLargeView its index. openGallery and tapTile are package-visible, so
 * ImageLargeViewTest reuses them.
 */
package com.alravik.backgrounds.springwallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.res.android.NativeObjRegistry;
import org.robolectric.res.android.Registries;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** Starts gridview from the intent that MainActivity's view with the given id sends. */
    static gridview openGallery(int id) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(id).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(gridview.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(gridview.class, intent).setup().get();
    }

    /** Opens the gallery from the wallpapers button and returns the intent that tile N sends. */
    static Intent tapTile(int index) {
        gridview gallery = openGallery(R.id.ranggora);
        GridView grid = gallery.findViewById(R.id.gridviewframes);
        // getView with no view to recycle builds a fresh tile, and the click runs that tile's
        // listener.
        grid.getAdapter().getView(index, null, grid).performClick();
        return shadowOf(gallery).getNextStartedActivity();
    }

    @Test
    public void wallpapersButtonOpensAGridOfEveryAssetImage() {
        GridView grid = openGallery(R.id.ranggora).findViewById(R.id.gridviewframes);
        // The path is relative, so it resolves against the working directory. File.list gives no
        // fixed order, so the listing is sorted, and listPath must match it in name order.
        String[] files = new File("src/main/assets/img").list();
        Arrays.sort(files);
        assertArrayEquals(files, gridview.listPath.toArray());
        assertEquals(files.length, grid.getAdapter().getCount());
        assertEquals(files.length, gridview.bitmapList.size());
    }

    /** Robolectric registers each asset the app opens, by rising id, until it is closed. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadingTheGridClosesEveryAssetItOpens() {
        NativeObjRegistry<Object> assets = (NativeObjRegistry) Registries.NATIVE_ASSET_REGISTRY;
        // A throwaway registration before and after loading brackets the id range. Every id in
        // between belongs to an asset opened while loading and must be gone: first 10 and last 14
        // check 11 to 13.
        long first = assets.register(new Object());
        openGallery(R.id.ranggora);
        long last = assets.register(new Object());
        for (long id = first + 1; id < last; id++) {
            assertNull(assets.peekNativeObject(id));
        }
    }

    @Test
    public void tappingTileNOpensImageLargeViewAtN() {
        Intent intent = tapTile(2);
        assertEquals(ImageLargeView.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("id", -1));
    }

    @Test
    public void viewBoundToOnClickOpensTheGalleryToo() {
        // Passes only if this view also starts gridview, because openGallery holds the assertions.
        openGallery(R.id.gallery);
    }
}
