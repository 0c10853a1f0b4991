/*
 * Starts the map screen under Robolectric with the local BikeService running, waits for the
 * markers and prints each one's title and stcd.
 */
package cn.valvotra.ksbike;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bikeservice.BikeService;

import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its users would, with Robolectric as the Android host and the bike service
 * replacement running, and prints the markers that the map screen then shows. Not a test: the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		BikeService.start();
		ksActivity activity = Robolectric.buildActivity(ksActivity.class).setup().get();
		MyItemizedOverlay overlay = (MyItemizedOverlay) ((MapView) activity.findViewById(R.id.bmapView)).getOverlays().get(0);
		// Waits about 3 s at most for the first marker; unlike the tests, it does not fail when
		// none arrives and then prints nothing.
		for (int i = 0; i < 300 && overlay.size() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		for (int i = 0; i < overlay.size(); i++) {
			OverlayItem item = overlay.createItem(i);
			System.out.println("marker: " + item.getTitle() + " (" + item.getSnippet() + ")");
		}
	}
}
