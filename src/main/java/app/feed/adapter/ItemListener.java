package app.feed.adapter;

import android.view.View;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

/**
 *
 * feed data listener
 *
 */
public interface ItemListener {
	/**
	 * feed item shown
	 * @param ugenWidget view
	 */
	public void onItemShown(UGenWidget<View> ugenWidget);

	/**
	 * feed item hidden
	 * @param ugenWidget view
	 */
	public void onItemHidden(UGenWidget<View> ugenWidget);
}
