package app.feed.adapter;

import android.view.View;

import com.bytedance.adsdk.ugeno.g.OooO0OO;

/**
 *
 * feed data listener
 *
 */
public interface ItemListener {
	/**
	 * feed item shown
	 * @param zenvivexView view
	 */
	public void onItemShown(OooO0OO<View> zenvivexView);

	/**
	 * feed item hidden
	 * @param zenvivexView view
	 */
	public void onItemHidden(OooO0OO<View> zenvivexView);
}
