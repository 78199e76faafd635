/*
 * Bottom-sheet popup that lists one of two item sets, the recognition output choices in asrItems
 * or the voice choices in voiceItems, whose ids come from chineseVoiceIds or englishVoiceIds. The
 * constructor inflates the layout and builds both lists with English voices; setLanguage rebuilds
 * them and resets the check to each first item. The caller shows a list through showAsrPopup or
 * showVoicePopup and must set mode to match, because onItemClick picks the list by mode, not by
 * the adapter on screen. dismiss plays an exit animation and only then closes the window and
 * restores the activity's alpha.
 */
package app.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordatix.coin.R;
import com.tordatix.coin.entry.ItemBean;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemBeanAdapter;

import views.ViewUtils;

/**
 * 语音选择弹窗
 */
public class VoiceSelectPopup extends PopupWindow implements AdapterView.OnItemClickListener {

    public static final String TAG = "VoiceSelectPopup";

    public Activity activity;
    public ListView listView;
    public TextView cancelButton;
    public ItemBeanAdapter adapter;

    public List<ItemBean> items = new ArrayList<>();

    // popup_layout 根视图
    public View rootView;
    public ArrayList<ItemBean> voiceItems;
    public ArrayList<ItemBean> asrItems;
    /**
     * 0 makes onItemClick read asrItems; any other value makes it read voiceItems.
     */
    public int mode = 0;
    /**
     * Indexed in step with the voice names in setLanguage: position 0 is the not-broadcast entry
     * with an empty id, 1 the male voice and 2 the female voice.
     */
    public String[] chineseVoiceIds = {"", "zh-Hans-st-4", "zh-Hans-st-3"};
    public String[] englishVoiceIds = {"", "en-US-st-4", "en-US-st-3"};
    /**
     * Only receiver of selections; while it is null, taps do nothing at all.
     */
    public ItemSelectListener listener;

    public interface ItemSelectListener {
        void onItemSelected(ItemBean item);
    }

    public VoiceSelectPopup(Activity activity) {
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.popup_layout, null);

        ViewUtils.setCornerRadius(rootView.findViewById(R.id.parent), 20);

        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // PopupWindow needs a background drawable so outside touches can close it; a transparent
        // one leaves the layout's own look unchanged.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);

        listView = (ListView) rootView.findViewById(R.id.listView);
        cancelButton = (TextView) rootView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // initEnglishVoices also builds asrItems, so both lists exist before any show or click.
        initEnglishVoices();
        bindListeners();
    }

    public final void bindListeners() {
        listView.setOnItemClickListener(this);
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener the tap is ignored: nothing is reported or checked, and the popup
        // stays open. Example: in mode 0, tapping position 1 reports asrItems[1], starts the exit
        // animation, then checks item 1 and unchecks item 0, so the next show marks the new
        // choice.
        if (listener != null) {
            listener.onItemSelected(mode == 0 ? asrItems.get(position) : voiceItems.get(position));
            dismiss();
            if (mode == 0) {
                for (int i = 0; i < asrItems.size(); i++) {
                    if (position == i) {
                        asrItems.get(i).setChecked(true);
                    } else {
                        asrItems.get(i).setChecked(false);
                    }
                }
            } else {
                for (int i = 0; i < voiceItems.size(); i++) {
                    if (position == i) {
                        voiceItems.get(i).setChecked(true);
                    } else {
                        voiceItems.get(i).setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Builds asrItems and the English voice list with the first entry of each checked, the same
     * lists that setLanguage's non-zh branch builds.
     */
    public final void initEnglishVoices() {
        initAsrItems();
        voiceItems = new ArrayList<>();

        String[] voiceNames = {
                activity.getResources().getString(R.string.notBroadcast),
                activity.getResources().getString(R.string.englishMaleVoice),
                activity.getResources().getString(R.string.englishFemaleVoice)
        };

        for (int i = 0; i < voiceNames.length; i++) {
            ItemBean item = new ItemBean();
            item.setName(voiceNames[i]);
            item.setId(englishVoiceIds[i]);
            if (i == 0) {
                item.setChecked(true);
            }
            voiceItems.add(item);
        }
    }

    /**
     * Replaces asrItems with two fresh items whose ids "0" and "1" come from the loop index, so
     * any earlier check is lost.
     */
    public final void initAsrItems() {
        asrItems = new ArrayList<>();
        String[] voiceNames = {
                activity.getResources().getString(R.string.asrText),
                activity.getResources().getString(R.string.asrTextAndTranslation)
        };

        for (int i = 0; i < voiceNames.length; i++) {
            ItemBean item = new ItemBean();
            item.setName(voiceNames[i]);
            item.setId(i + "");
            if (i == 0) {
                item.setChecked(true);
            }
            asrItems.add(item);
        }
    }

    /**
     * Any value other than "zh", null included, gives the English voices. The new lists reach the
     * adapter only at the next show call.
     */
    public void setLanguage(String language) {
        initAsrItems();
        if ("zh".equals(language)) {
            voiceItems = new ArrayList<>();

            String[] voiceNames = {
                    activity.getResources().getString(R.string.notBroadcast),
                    activity.getResources().getString(R.string.chineseMaleVoice),
                    activity.getResources().getString(R.string.chineseFemaleVoice)
            };

            for (int i = 0; i < voiceNames.length; i++) {
                ItemBean item = new ItemBean();
                item.setName(voiceNames[i]);
                item.setId(chineseVoiceIds[i]);
                if (i == 0) {
                    item.setChecked(true);
                }
                voiceItems.add(item);
            }

        } else {
            voiceItems = new ArrayList<>();

            String[] voiceNames = {
                    activity.getResources().getString(R.string.notBroadcast),
                    activity.getResources().getString(R.string.englishMaleVoice),
                    activity.getResources().getString(R.string.englishFemaleVoice)
            };

            for (int i = 0; i < voiceNames.length; i++) {
                ItemBean item = new ItemBean();
                item.setName(voiceNames[i]);
                item.setId(englishVoiceIds[i]);
                if (i == 0) {
                    item.setChecked(true);
                }
                voiceItems.add(item);
            }
        }

    }

    /**
     * Must match the show method used, since onItemClick picks the list from this value.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * A new adapter is made on each show so it sees the current voiceItems; the activity window
     * stays dimmed to 0.6 until dismiss's animation ends.
     */
    public void showVoicePopup() {
        adapter = new ItemBeanAdapter(activity, voiceItems);
        listView.setAdapter(adapter);

        setWindowAlpha(0.6f);

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sheet_dialog_in);
        rootView.startAnimation(animation);

        showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Same steps as showVoicePopup, over asrItems.
     */
    public void showAsrPopup() {
        adapter = new ItemBeanAdapter(activity, asrItems);
        listView.setAdapter(adapter);

        setWindowAlpha(0.6f);

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sheet_dialog_in);
        rootView.startAnimation(animation);

        showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The window is not closed here: super.dismiss runs from onAnimationEnd, so the popup stays on
     * screen while sheet_dialog_out plays.
     */
    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sheet_dialog_out);
        rootView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                VoiceSelectPopup.super.dismiss();
                // Undoes the 0.6 dimming set by the show methods.
                setWindowAlpha(1f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Changes the whole activity window's alpha, not the popup's, by writing it into the window
     * attributes and setting them back so the change takes effect.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
