package cn.valvotra.ksbike;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import bikeservice.BikeService;

import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KsBikeTest {
	/**
	 * Expected WebView URL prefix; assertStationDialog appends the stcd and a flag, so stcd 1002
	 * gives IMG + "1002&flag=1" for bikes to borrow and "&flag=2" for free docks.
	 */
	private static final String IMG = "http://bike-service.example/bike/bikeImg.php?type=ks&id=";

	@Before
	public void startService() throws Exception {
		// Runs before every test; start returns at once when the server is already up, so repeated
		// calls leave the one server running.
		BikeService.start();
	}

	/**
	 * Polls up to 300 times, 10 ms apart (about 3 s), and idles the main looper each round. The
	 * final assert fails the test if the condition never held.
	 */
	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static MyItemizedOverlay startMap() throws InterruptedException {
		ksActivity activity = Robolectric.buildActivity(ksActivity.class).setup().get();
		MyItemizedOverlay overlay = (MyItemizedOverlay) ((MapView) activity.findViewById(R.id.bmapView)).getOverlays().get(0);
		// Four is the number of stations the service returns for an empty name.
		idleUntil(() -> overlay.size() == 4);
		return overlay;
	}

	private static bikelistviewActivity openList() throws InterruptedException {
		ksActivity map = Robolectric.buildActivity(ksActivity.class).setup().get();
		map.findViewById(R.id.listBtn).performClick();
		// The list screen is built from the intent that the button click recorded, just as the app
		// would start it.
		bikelistviewActivity list = Robolectric.buildActivity(bikelistviewActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
		idleUntil(() -> ((ListView) list.findViewById(R.id.bikeListView)).getAdapter() != null);
		return list;
	}

	/**
	 * Runs start while the service holds the next request for two seconds and then drops it
	 * unanswered: the screen must stay free while it waits, and then show the failure.
	 */
	private static void dropNextRequest(Runnable start) throws Exception {
		// Frees port 80 so that the silent socket below can take the app's next request in the
		// service's place.
		BikeService.stop();
		try (ServerSocket silent = new ServerSocket(80, 1, InetAddress.getByName("127.0.0.1"))) {
			CountDownLatch taken = new CountDownLatch(1);
			new Thread(() -> {
				try (Socket request = silent.accept()) {
					// Counted down only after accept, so the test knows the request really reached
					// the socket. The socket is then closed after 2 s without a reply.
					taken.countDown();
					Thread.sleep(2000);
				} catch (Exception e) {
				}
			}).start();
			start.run();
			idleUntil(() -> taken.getCount() == 0);
			// Right after the request is taken there must be no toast yet; idleUntil above still
			// ran the looper, so the UI thread was not blocked by the wait.
			assertFalse(ShadowToast.showedToast("获取数据失败"));
			idleUntil(() -> ShadowToast.showedToast("获取数据失败"));
		} finally {
			// In finally, so later tests get the service back even when an assert above fails.
			BikeService.start();
		}
	}

	private static void assertStationDialog(Dialog dialog, String title, String stcd) {
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf((AlertDialog) dialog).getTitle());
		assertEquals(IMG + stcd + "&flag=1", shadowOf((WebView) dialog.findViewById(R.id.webviewCanBorrow)).getLastLoadedUrl());
		assertEquals(IMG + stcd + "&flag=2", shadowOf((WebView) dialog.findViewById(R.id.webviewCanReturn)).getLastLoadedUrl());
	}

	private static String row(ListView list, int position, int id) {
		// Builds a fresh row through getView with no view to reuse and reads one TextView from it.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void mapShowsOneMarkerPerStation() throws Exception {
		MyItemizedOverlay overlay = startMap();
		OverlayItem first = overlay.createItem(0);
		assertEquals("人民路与前进路口东侧", first.getTitle());
		assertEquals("1001", first.getSnippet());
		// These are the station's wd and jd times 1E6, rounded as ksActivity does.
		assertEquals(31385200, first.getPoint().getLatitudeE6());
		assertEquals(120958100, first.getPoint().getLongitudeE6());
		assertEquals("1004", overlay.createItem(3).getSnippet());

		// A second map screen whose load gets no answer must show the failure toast.
		dropNextRequest(() -> Robolectric.buildActivity(ksActivity.class).setup());
	}

	/** A tap shows a progress dialog, then, once it is dismissed, the station's dialog. */
	private static AlertDialog tapShowsStation(Runnable tap) throws InterruptedException {
		// Counting from the dialogs already shown leaves out earlier taps; exactly two new ones
		// are expected: the progress dialog first, the station dialog next.
		int before = ShadowDialog.getShownDialogs().size();
		tap.run();
		idleUntil(() -> ShadowDialog.getShownDialogs().size() == before + 2);
		Dialog progress = ShadowDialog.getShownDialogs().get(before);
		// The progress dialog must already be dismissed by the time the station dialog is up.
		assertTrue(progress instanceof ProgressDialog && !progress.isShowing());
		AlertDialog info = (AlertDialog) ShadowDialog.getShownDialogs().get(before + 1);
		assertStationDialog(info, "前进路88号门前", "1002");
		return info;
	}

	@Test
	public void markerTapShowsStationAndRefreshShowsItAgain() throws Exception {
		MyItemizedOverlay overlay = startMap();
		AlertDialog info = tapShowsStation(() -> overlay.onTap(1));
		// The info dialog's positive button refreshes the same station and must repeat the
		// progress-then-station sequence.
		tapShowsStation(() -> info.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
	}

	@Test
	public void listButtonListsEveryStation() throws Exception {
		bikelistviewActivity activity = openList();
		// The loading toast is shown while the list is fetched.
		assertTrue(ShadowToast.showedToast("数据加载中，请稍后"));
		ListView list = (ListView) activity.findViewById(R.id.bikeListView);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("1003体育中心站", row(list, 2, R.id.titlelist));
		assertEquals("详细地址:体育中心北门广场", row(list, 2, R.id.addresslist));
	}

	@Test
	public void searchNarrowsTheListAndReportsAFailure() throws Exception {
		bikelistviewActivity activity = openList();
		ListView list = (ListView) activity.findViewById(R.id.bikeListView);
		((EditText) activity.findViewById(R.id.pw)).setText("路");
		activity.findViewById(R.id.buttoncx).performClick();
		// Searching for 路 leaves the two stations whose names hold it.
		idleUntil(() -> list.getAdapter().getCount() == 2);
		assertEquals("1001人民路站", row(list, 0, R.id.titlelist));
		assertEquals("1002前进路站", row(list, 1, R.id.titlelist));
		assertFalse(ShadowToast.showedToast("获取数据失败"));

		dropNextRequest(() -> activity.findViewById(R.id.buttoncx).performClick());
		// A failed search keeps the rows of the previous result.
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void listRowTapShowsThatStation() throws Exception {
		ListView list = (ListView) openList().findViewById(R.id.bikeListView);
		shadowOf(list).performItemClick(3);
		// A row tap titles the dialog with stcd and name, then the address in brackets.
		assertStationDialog(ShadowDialog.getLatestDialog(), "1004火车站站(详细地址:火车站南广场西侧)", "1004");
	}

	@Test
	public void splitIsLiteral() {
		// split cuts on the separator literally: empty fields stay, including a trailing one, ".*"
		// is not a pattern, and a null text or separator gives null.
		assertArrayEquals(new String[] { "a", "", "b" }, MyItemizedOverlay.split("a,,b", ","));
		assertArrayEquals(new String[] { "a", "" }, MyItemizedOverlay.split("a,", ","));
		assertArrayEquals(new String[] { "a", "b|c" }, MyItemizedOverlay.split("a.*b|c", ".*"));
		assertNull(MyItemizedOverlay.split(null, ","));
		assertNull(MyItemizedOverlay.split("a", null));
	}
}
