/*
 * Baidu map overlay that holds bike-station markers and shows a live-info dialog for a tapped one.
 * A tap stores the item's index in wzbikeId, opens a progress dialog and starts a thread that only
 * posts message 0 to updateData. The handler then calls getBikeData with the item's snippet as the
 * station id and its title as the dialog title. getBikeData closes the progress dialog that
 * processThread opened, so it relies on processThread having run first. The dialog's refresh
 * button repeats this path for the stored index.
 */
package cn.valvotra.ksbike;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;

@SuppressLint({ "ParserError", "ParserError" })
public class MyItemizedOverlay extends ItemizedOverlay<OverlayItem>{

    // Backing list for size and createItem; the index passed to onTap indexes into it.
    private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
    private Context context;
    private int wzbikeId;
   
    public MyItemizedOverlay(Drawable defaultMarker, Context context) {
    	// boundCenterBottom anchors the bottom centre of the marker image on the item's map point.
    	super(boundCenterBottom(defaultMarker));
    	this.context=context;
    }
	@Override
	public int size() {
		return mOverlays.size();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

    public void addOverlay(OverlayItem overlay) {    
    	mOverlays.add(overlay);
        // populate makes the superclass re-read size and createItem, so a new marker only appears
        // once it has been called.
        populate();
    }

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		
		super.draw( canvas,  mapView, shadow);
	}
	

	@Override
	protected boolean onTap(int index) {
	    setFocus(mOverlays.get(index));
	    wzbikeId=index;
	    processThread();
		return true;
	}
	private ProgressDialog mProgressDlg;
	private void processThread() {
		mProgressDlg = ProgressDialog.show(context, "", "正在获取实时信息···");
	    new Thread() {
	        public void run() {
	        	updateData.sendEmptyMessage(0);
	        }
	 }.start();
	}
	// Created with no looper argument, so it is bound to the looper of the thread that constructs
	// the overlay, and getBikeData runs there.
	Handler updateData = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				getBikeData(mOverlays.get(wzbikeId).getSnippet(), context,mOverlays.get(wzbikeId).getTitle());
				break;
			}
		}
	};
	// Splits on a literal separator and keeps empty pieces: split("a,,b", ",") gives a, empty, b,
	// and a trailing separator adds a final empty string; null input returns null.
	public static String[] split(String str, String splitsign)
	{
		int index;
		if (str == null || splitsign == null)
			return null;
		ArrayList al = new ArrayList();
		while ((index = str.indexOf(splitsign)) != -1) {
			al.add(str.substring(0, index));
			str = str.substring(index + splitsign.length());
		}
		al.add(str);
		return (String[])al.toArray(new String[0]);
	}
	private String cutString(String s, String e, String txt){

		// String.split treats s and e as regular expressions; cutString("<b>", "</b>",
		// "x<b>7</b>y") gives "7", and if s does not occur the index 1 lookup throws.
		return txt.split(s)[1].split(e)[0];
		}
	@SuppressLint("ParserError")
	public void getBikeData(String bikeId,Context context,String addressB) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		try{
		    ImageView imgicon=new ImageView(context);   
		    // The two URLs differ only in flag, 1 for the borrow view and 2 for the return view,
		    // and both carry the snippet as id.
		    String canBorrowUrl="http://bike-service.example/bike/bikeImg.php?type=ks&id="+bikeId+"&flag=1";
		    String canReturnUrl="http://bike-service.example/bike/bikeImg.php?type=ks&id="+bikeId+"&flag=2";
	        builder.setTitle(addressB);
	        LayoutInflater inflater = LayoutInflater.from(context);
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
        builder.setPositiveButton("刷新", new DialogInterface.OnClickListener() {
        	@Override
        	public void onClick(DialogInterface dialog, int which) {
        	    setFocus(mOverlays.get(wzbikeId));
        	    processThread();
        	}
        });         
        // 显示AlertDialog         
        builder.create().show();    
		mProgressDlg.dismiss();

	}
}
