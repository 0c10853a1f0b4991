/*
 * Activity that lists bike stations fetched from a server and opens a detail dialog for a tapped
 * station. onCreate and the button each start a worker thread that POSTs the pw field's text as
 * "name" to url. The worker parses the JSON array reply into one map per station, then installs a
 * SimpleAdapter and a click listener on the UI thread. A click passes the row's stcd and a
 * name-plus-address title to the two-argument getBikeData, which shows two WebViews for that
 * station.
 */
package cn.valvotra.ksbike;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class bikelistviewActivity extends Activity {
	private static final String TAG = "ksActivity";
	static String url = "http://bike-service.example/bike/ksbikeController.php?action=getList";
	/**
	 * Replaced with a new list on each successful parse; station is only a scratch map reused
	 * while filling it.
	 */
	private List<HashMap<String, Object>> stations = null;
    private HashMap<String, Object> station = null;
    private ListView listView=null;
    private Button  btns=null;
    private int   wzbikeId;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bike_listview);
		listView = (ListView) this.findViewById(R.id.bikeListView);
		Toast.makeText(bikelistviewActivity.this,"数据加载中，请稍后", Toast.LENGTH_LONG).show();
        btns=(Button) this.findViewById(R.id.buttoncx);
        btns.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(bikelistviewActivity.this,"数据加载中，请稍后", Toast.LENGTH_LONG).show();
				// Each click starts another worker thread; overlapping fetches queue on the
				// activity's lock rather than running together.
				getBikeData();
			}
        });
		// This policy only logs disk and network use on this thread; the request itself runs on the
		// thread that getBikeData() starts.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		// When it detects a leaked SQLite object, this VM policy logs it and then ends the
		// process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());
		getBikeData();
	}

	/**
	 * No-argument overload: runs the fetch on a new thread so the UI thread is not blocked; the
	 * two-argument overload shows a station dialog.
	 */
	void getBikeData() {
		new Thread() {
			public void run() {
				getPDAServerData(url);
			}
		}.start();
		}


	/**
	 * Runs on the calling thread and blocks it until the response has been read, one request at a
	 * time; the list and the toast are updated on the UI thread.
	 */
	private synchronized void getPDAServerData(String url) {
		// A new client for each call, released in the finally block on both success and failure.
		HttpClient client = new DefaultHttpClient();
		try {
			HttpPost request = new HttpPost(new URI(url));
			List<NameValuePair> params = new ArrayList<NameValuePair>();
	        EditText texts=(EditText)findViewById(R.id.pw);
			params.add(new BasicNameValuePair("name", texts.getText().toString()));
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = client.execute(request);
				// A status other than 200 or a null entity ends the fetch silently: the list is
				// left as it was and no toast appears.
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					if (entity != null) {
						String out = EntityUtils.toString(entity, "UTF-8");
						// The body must be a JSON array of objects; any other shape throws and
						// reaches the failure toast.
						JSONArray jsonArray = new JSONArray(out);
						stations = new ArrayList<HashMap<String, Object>>();
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = (JSONObject) jsonArray.get(i);
							// getString throws if any of the five keys is missing, which abandons
							// the whole fetch before a new adapter is set.
							String name = jsonObject.getString("name");
							String jd = jsonObject.getString("jd");
							String wd = jsonObject.getString("wd");
							String stcd = jsonObject.getString("stcd");
							String address = jsonObject.getString("address");
							station = new HashMap<String, Object>();
							// The shown title joins id and name with no separator, e.g. stcd "12"
							// and name "Park" give "12Park".
							station.put("name", stcd+name);
							station.put("jd",  jd);
							station.put("wd",  wd);
							station.put("stcd",   stcd);
							station.put("address","详细地址:"+address);
							stations.add(station);
						}
				        // Only name and address are bound to the row views; jd, wd and stcd stay
				        // in the map for the click handler.
				        final SimpleAdapter adapter = new SimpleAdapter(this, stations, R.layout.bikeitem,
					    new String[] { "name", "address" }, new int[] { R.id.titlelist, R.id.addresslist });
				        // The adapter is built on the worker thread but only attached on the UI
				        // thread, since views may only be changed there.
				        runOnUiThread(new Runnable() {
				        	public void run() {
				        listView.setAdapter(adapter);
				        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				        	public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long id) {
								ListView listViewV = (ListView) arg0;
								 // Values come from the clicked row's map, so address already
								 // carries its label prefix and the dialog title reads name(label
								 // plus address).
								 String addressF = (String) ((HashMap<String, Object>)listViewV.getItemAtPosition(position)).get("address"); // 获取普通条目的文本信息
								 String nameF = (String) ((HashMap<String, Object>)listViewV.getItemAtPosition(position)).get("name"); // 获取普通条目的文本信息
								 String stcdF = (String) ((HashMap<String, Object>)listViewV.getItemAtPosition(position)).get("stcd"); // 获取普通条目的文本信息
								 getBikeData(stcdF,nameF+"("+addressF+")");
							}
						});
				        	}
				        });
				        }
				}
		   }catch (Exception e) {
			e.printStackTrace();
			// Any failure, from URI parsing to JSON, lands here; the toast is posted to the UI
			// thread.
			runOnUiThread(new Runnable() {
				public void run() {
			Toast.makeText(bikelistviewActivity.this,"获取数据失败", Toast.LENGTH_LONG).show();
				}
			});
		    } finally {
			client.getConnectionManager().shutdown();
		    }
		}
	/**
	 * Builds the same station dialog as the map overlay, without a refresh button or a progress
	 * dialog to close; loading errors are printed and the dialog still shows.
	 */
	public void getBikeData(String bikeId,String addressB) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		try{
		    String canBorrowUrl="http://bike-service.example/bike/bikeImg.php?type=ks&id="+bikeId+"&flag=1";
		    String canReturnUrl="http://bike-service.example/bike/bikeImg.php?type=ks&id="+bikeId+"&flag=2";
	        builder.setTitle(addressB);
	        LayoutInflater inflater = LayoutInflater.from(this);
	        View viewBike = inflater.inflate(R.layout.bikeinfo,null);
	        builder.setView(viewBike);
	        WebView myWebViewCanBorrow = (WebView)viewBike.findViewById(R.id.webviewCanBorrow);
	        myWebViewCanBorrow.getSettings().setBlockNetworkImage(false);
	        myWebViewCanBorrow.getSettings().setAllowFileAccess(false);
	        myWebViewCanBorrow.getSettings().setJavaScriptEnabled(true);
	        myWebViewCanBorrow.loadUrl(canBorrowUrl);
	        WebView myWebViewCanReturn = (WebView)viewBike.findViewById(R.id.webviewCanReturn);
	        myWebViewCanReturn.getSettings().setJavaScriptEnabled(true);
	        myWebViewCanReturn.loadUrl(canReturnUrl);
		}catch(Exception e){
			e.printStackTrace();
		}
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
        	@Override
        	public void onClick(DialogInterface dialog, int which) {
        		dialog.dismiss();
        	}
        });
        // 显示AlertDialog         
        builder.create().show();    
	}
}
