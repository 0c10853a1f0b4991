/*
 * Thread whose run only posts empty message 0 to the given activity's getDataHandler.
 */
package cn.valvotra.ksbike;

public class GetDataThread extends Thread {	
	ksActivity activity;
    public GetDataThread(ksActivity activity) {
            this.activity = activity;
    }
    @Override
    public void run() {
            activity.getDataHandler.sendEmptyMessage(0);
    }
}
