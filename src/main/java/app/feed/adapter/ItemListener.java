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
	 * @param zenvivexView view
	 */
	public void onItemShown(UGenWidget<View> zenvivexView);

	/**
	 * feed item hidden
	 * @param zenvivexView view
	 */
	public void onItemHidden(UGenWidget<View> zenvivexView);
}
