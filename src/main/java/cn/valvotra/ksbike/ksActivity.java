/*
 * Shows the bike stations as markers on a map screen and opens the list screen from a button.
 * onCreate adds one MyItemizedOverlay to the MapView, wires the list button and then starts
 * GetDataThread with this activity. On message 0, getDataHandler fetches the stations over HTTP on
 * a background thread. It then hands the finished markers to the shared overlay field on the UI
 * thread, or shows a failure toast.
 */
package cn.valvotra.ksbike;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ksActivity extends Activity {
	/**
	 * Set in onCreate before GetDataThread starts, and filled only from runOnUiThread, so marker
	 * changes always happen on the UI thread.
	 */
	private MyItemizedOverlay overlay;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ks);
		MapView mapView = (MapView) this.findViewById(R.id.bmapView);
		overlay = new MyItemizedOverlay(getResources().getDrawable(R.drawable.iconmarka), this);
		mapView.getOverlays().add(overlay);
		Button listBtn = (Button) this.findViewById(R.id.listBtn);
		listBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(ksActivity.this, bikelistviewActivity.class));
			}
		});
		// Started last, once overlay exists, because the load it leads to ends in
		// overlay.addOverlay.
		new GetDataThread(this).start();
	}

	// Message 0 loads every station on a thread of its own, then puts one marker a station on the
	// map on the UI thread: the title is the address and the snippet the stcd, which
	// MyItemizedOverlay reads as the bike id.
	Handler getDataHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what != 0)
				return;
			new Thread() {
				public void run() {
					DefaultHttpClient client = new DefaultHttpClient();
					try {
						HttpPost request = new HttpPost(new URI(bikelistviewActivity.url));
						List<NameValuePair> params = new ArrayList<NameValuePair>();
						// An empty name is sent, and the tests expect every station back for it.
						params.add(new BasicNameValuePair("name", ""));
						request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
						HttpResponse response = client.execute(request);
						// A body that is not an array, a missing key or a bad number throws into
						// the catch below before any marker is handed over, because items reaches
						// the UI thread only after the whole loop.
						JSONArray jsonArray = new JSONArray(EntityUtils.toString(response.getEntity(), "UTF-8"));
						final List<OverlayItem> items = new ArrayList<OverlayItem>();
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject station = jsonArray.getJSONObject(i);
							// wd becomes the latitude and jd the longitude, in micro-degrees,
							// rounded: wd 31.3852 gives 31385200.
							GeoPoint point = new GeoPoint((int) Math.round(station.getDouble("wd") * 1E6), (int) Math.round(station.getDouble("jd") * 1E6));
							items.add(new OverlayItem(point, station.getString("address"), station.getString("stcd")));
						}
						runOnUiThread(new Runnable() {
							public void run() {
								for (OverlayItem item : items)
									overlay.addOverlay(item);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(ksActivity.this, "获取数据失败", Toast.LENGTH_LONG).show();
							}
						});
					} finally {
						// Runs after success and failure alike and closes this load's connections.
						client.getConnectionManager().shutdown();
					}
				}
			}.start();
		}
	};
}
