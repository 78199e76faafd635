/*
 * Maps layout resource ids and view tags to generated binding classes for 24 layouts, as the
 * data-binding runtime expects of a DataBinderMapper. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout
 * id into a dense local id 1..24 that drives the switch in getDataBinder, which then checks the
 * root view's tag before building the binding. InnerLayoutIdLookup gives the reverse path from tag
 * string to R.layout id, and InnerBrLookup maps variable ids to their names. All three tables are
 * filled in static initializers, so they are complete before any method reads them.
 */
package com.tordatix.coin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.databinding.ActAftanalyseBindingImpl;
import com.tordatix.coin.databinding.ActAsrRealtimeBindingImpl;
import com.tordatix.coin.databinding.ActBuyBindingImpl;
import com.tordatix.coin.databinding.ActHisDetailBindingImpl;
import com.tordatix.coin.databinding.ActHisRealTranslateBindingImpl;
import com.tordatix.coin.databinding.ActLanguageSelectBindingImpl;
import com.tordatix.coin.databinding.ActMainBindingImpl;
import com.tordatix.coin.databinding.ActPhoneBindingImpl;
import com.tordatix.coin.databinding.ActSplashBindingImpl;
import com.tordatix.coin.databinding.ActTranslateBindingImpl;
import com.tordatix.coin.databinding.ActTranslateSettingBindingImpl;
import com.tordatix.coin.databinding.ActTranslateTextBindingImpl;
import com.tordatix.coin.databinding.ActivitySiBindingImpl;
import com.tordatix.coin.databinding.DialogTranslateEditBindingImpl;
import com.tordatix.coin.databinding.FgHomeBindingImpl;
import com.tordatix.coin.databinding.FgMineBindingImpl;
import com.tordatix.coin.databinding.FgToolBindingImpl;
import com.tordatix.coin.databinding.ItemLanaugeSelctBindingImpl;
import com.tordatix.coin.databinding.ItemPriceBindingImpl;
import com.tordatix.coin.databinding.ItemRealTranslateHisBindingImpl;
import com.tordatix.coin.databinding.ItemSpeakerBindingImpl;
import com.tordatix.coin.databinding.ItemToolBindingImpl;
import com.tordatix.coin.databinding.ItemTranslateLeftBindingImpl;
import com.tordatix.coin.databinding.ItemTranslateRightBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean not
   * one of these layouts; the values must stay distinct and match the switch cases below.
   */
  public static final int LAYOUT_ACTAFTANALYSE = 1;

  public static final int LAYOUT_ACTASRREALTIME = 2;

  public static final int LAYOUT_ACTBUY = 3;

  public static final int LAYOUT_ACTHISDETAIL = 4;

  public static final int LAYOUT_ACTHISREALTRANSLATE = 5;

  public static final int LAYOUT_ACTLANGUAGESELECT = 6;

  public static final int LAYOUT_ACTMAIN = 7;

  public static final int LAYOUT_ACTPHONE = 8;

  public static final int LAYOUT_ACTSPLASH = 9;

  public static final int LAYOUT_ACTTRANSLATE = 10;

  public static final int LAYOUT_ACTTRANSLATESETTING = 11;

  public static final int LAYOUT_ACTTRANSLATETEXT = 12;

  public static final int LAYOUT_ACTIVITYSI = 13;

  public static final int LAYOUT_DIALOGTRANSLATEEDIT = 14;

  public static final int LAYOUT_FGHOME = 15;

  public static final int LAYOUT_FGMINE = 16;

  public static final int LAYOUT_FGTOOL = 17;

  public static final int LAYOUT_ITEMLANAUGESELCT = 18;

  public static final int LAYOUT_ITEMPRICE = 19;

  public static final int LAYOUT_ITEMREALTRANSLATEHIS = 20;

  public static final int LAYOUT_ITEMSPEAKER = 21;

  public static final int LAYOUT_ITEMTOOL = 22;

  public static final int LAYOUT_ITEMTRANSLATELEFT = 23;

  /**
   * The highest local id; the lookup table's capacity of 24 equals it.
   */
  public static final int LAYOUT_ITEMTRANSLATERIGHT = 24;

  /**
   * Keys are R.layout resource ids and values the local ids above, one entry per constant.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Every LAYOUT_ constant needs a put here; a layout left out maps to 0 and getDataBinder
    // returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_aftanalyse, LAYOUT_ACTAFTANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_asr_realtime, LAYOUT_ACTASRREALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_buy, LAYOUT_ACTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_his_detail, LAYOUT_ACTHISDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_his_real_translate, LAYOUT_ACTHISREALTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_language_select, LAYOUT_ACTLANGUAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_phone, LAYOUT_ACTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_splash, LAYOUT_ACTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_translate, LAYOUT_ACTTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_translate_setting, LAYOUT_ACTTRANSLATESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_translate_text, LAYOUT_ACTTRANSLATETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_si, LAYOUT_ACTIVITYSI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_translate_edit, LAYOUT_DIALOGTRANSLATEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_home, LAYOUT_FGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_mine, LAYOUT_FGMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_tool, LAYOUT_FGTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lanauge_selct, LAYOUT_ITEMLANAUGESELCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price, LAYOUT_ITEMPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_real_translate_his, LAYOUT_ITEMREALTRANSLATEHIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speaker, LAYOUT_ITEMSPEAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool, LAYOUT_ITEMTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translate_left, LAYOUT_ITEMTRANSLATELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translate_right, LAYOUT_ITEMTRANSLATERIGHT);
  }

  /**
   * Builds a new binding on each call from the root view and its R.layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0, fail the > 0 test and fall through to return null
    // rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding is chosen from the root view's tag; a null tag throws RuntimeException here,
      // before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag layout/<name>_0; for act_aftanalyse a view tagged
        // anything else, for example layout/act_buy_0, throws IllegalArgumentException naming the
        // received tag instead of building the wrong binding.
        case  LAYOUT_ACTAFTANALYSE: {
          if ("layout/act_aftanalyse_0".equals(tag)) {
            return new ActAftanalyseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_aftanalyse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTASRREALTIME: {
          if ("layout/act_asr_realtime_0".equals(tag)) {
            return new ActAsrRealtimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_asr_realtime is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTBUY: {
          if ("layout/act_buy_0".equals(tag)) {
            return new ActBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHISDETAIL: {
          if ("layout/act_his_detail_0".equals(tag)) {
            return new ActHisDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_his_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHISREALTRANSLATE: {
          if ("layout/act_his_real_translate_0".equals(tag)) {
            return new ActHisRealTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_his_real_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLANGUAGESELECT: {
          if ("layout/act_language_select_0".equals(tag)) {
            return new ActLanguageSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_language_select is invalid. Received: " + tag);
        }
        // Same rule for act_main: R.layout.act_main gives local id 7, and only the tag
        // layout/act_main_0 yields ActMainBindingImpl.
        case  LAYOUT_ACTMAIN: {
          if ("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPHONE: {
          if ("layout/act_phone_0".equals(tag)) {
            return new ActPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSPLASH: {
          if ("layout/act_splash_0".equals(tag)) {
            return new ActSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTRANSLATE: {
          if ("layout/act_translate_0".equals(tag)) {
            return new ActTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTRANSLATESETTING: {
          if ("layout/act_translate_setting_0".equals(tag)) {
            return new ActTranslateSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_translate_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTRANSLATETEXT: {
          if ("layout/act_translate_text_0".equals(tag)) {
            return new ActTranslateTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_translate_text is invalid. Received: " + tag);
        }
        // The tag follows the layout file name, so this one starts with activity_ rather than
        // act_.
        case  LAYOUT_ACTIVITYSI: {
          if ("layout/activity_si_0".equals(tag)) {
            return new ActivitySiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_si is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSLATEEDIT: {
          if ("layout/dialog_translate_edit_0".equals(tag)) {
            return new DialogTranslateEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_translate_edit is invalid. Received: " + tag);
        }
        // equals compares the whole string, so a tag like layout/fg_home_1 fails here even though
        // the name matches.
        case  LAYOUT_FGHOME: {
          if ("layout/fg_home_0".equals(tag)) {
            return new FgHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FGMINE: {
          if ("layout/fg_mine_0".equals(tag)) {
            return new FgMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTOOL: {
          if ("layout/fg_tool_0".equals(tag)) {
            return new FgToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_tool is invalid. Received: " + tag);
        }
        // The tag keeps the layout's own spelling, item_lanauge_selct, so renaming the file means
        // changing this string, the lookup put and the InnerLayoutIdLookup entry together.
        case  LAYOUT_ITEMLANAUGESELCT: {
          if ("layout/item_lanauge_selct_0".equals(tag)) {
            return new ItemLanaugeSelctBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lanauge_selct is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRICE: {
          if ("layout/item_price_0".equals(tag)) {
            return new ItemPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREALTRANSLATEHIS: {
          if ("layout/item_real_translate_his_0".equals(tag)) {
            return new ItemRealTranslateHisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_real_translate_his is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEAKER: {
          if ("layout/item_speaker_0".equals(tag)) {
            return new ItemSpeakerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speaker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOL: {
          if ("layout/item_tool_0".equals(tag)) {
            return new ItemToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSLATELEFT: {
          if ("layout/item_translate_left_0".equals(tag)) {
            return new ItemTranslateLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_translate_left is invalid. Received: " + tag);
        }
        // A new layout needs a constant, a lookup entry, a case here and a tag entry in
        // InnerLayoutIdLookup, or getDataBinder returns null for it.
        case  LAYOUT_ITEMTRANSLATERIGHT: {
          if ("layout/item_translate_right_0".equals(tag)) {
            return new ItemTranslateRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_translate_right is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the lookup, telling the caller this mapper has no
    // binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a null tag still throws, but every path through this
      // method ends in null, so none of these layouts is bound from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check: a tag string gives its R.layout id, for example layout/fg_home_0
    // gives R.layout.fg_home; null and unknown tags give 0.
    if (tag == null) {
      return 0;
    }
    // A missing key yields a null Integer, which is mapped to 0 rather than unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids outside 0..32 give null; id 12 gives
    // item and 0 gives _all.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only data-binding's own adapters: the app's modules have no data-bound layouts of their own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is made on each call; the list capacity of 1 fits this single entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the binding variables by numeric id, 33 entries from 0 to 32, read by
   * convertBrIdToString; 0 is the catch-all _all.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Keys must stay unique; a second put with the same key replaces the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "color");
      sKeys.put(2, "descColor");
      sKeys.put(3, "detail");
      sKeys.put(4, "feedDto");
      sKeys.put(5, "goneImage");
      sKeys.put(6, "goneRight");
      sKeys.put(7, "icon");
      sKeys.put(8, "icon_next");
      sKeys.put(9, "info");
      sKeys.put(10, "isGone");
      sKeys.put(11, "isSelect");
      sKeys.put(12, "item");
      sKeys.put(13, "itemPrice");
      sKeys.put(14, "leftTranslateDb");
      sKeys.put(15, "lineColor");
      sKeys.put(16, "realTimeDb");
      sKeys.put(17, "res");
      sKeys.put(18, "rightTranslateDb");
      sKeys.put(19, "ryLanguageSelectVM");
      sKeys.put(20, "ryPriceVM");
      sKeys.put(21, "ryRealTranslateHisVM");
      sKeys.put(22, "rySpeakerVM");
      sKeys.put(23, "ryToolVM");
      sKeys.put(24, "ryTranslateVM");
      sKeys.put(25, "shareVM");
      sKeys.put(26, "speaker");
      sKeys.put(27, "title");
      sKeys.put(28, "titleColor");
      sKeys.put(29, "toolDTO");
      sKeys.put(30, "translateInfo");
      sKeys.put(31, "userVM");
      // Highest id, 32, which fits the initial capacity of 33.
      sKeys.put(32, "viewModel");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId; its keys are exactly the strings
   * compared in getDataBinder's cases.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key ends in _0 and pairs with the R.layout id whose local id leads to the case
      // accepting that same tag, for example layout/act_buy_0 to R.layout.act_buy to local id 3.
      sKeys.put("layout/act_aftanalyse_0", R.layout.act_aftanalyse);
      sKeys.put("layout/act_asr_realtime_0", R.layout.act_asr_realtime);
      sKeys.put("layout/act_buy_0", R.layout.act_buy);
      sKeys.put("layout/act_his_detail_0", R.layout.act_his_detail);
      sKeys.put("layout/act_his_real_translate_0", R.layout.act_his_real_translate);
      sKeys.put("layout/act_language_select_0", R.layout.act_language_select);
      sKeys.put("layout/act_main_0", R.layout.act_main);
      sKeys.put("layout/act_phone_0", R.layout.act_phone);
      sKeys.put("layout/act_splash_0", R.layout.act_splash);
      sKeys.put("layout/act_translate_0", R.layout.act_translate);
      sKeys.put("layout/act_translate_setting_0", R.layout.act_translate_setting);
      sKeys.put("layout/act_translate_text_0", R.layout.act_translate_text);
      sKeys.put("layout/activity_si_0", R.layout.activity_si);
      sKeys.put("layout/dialog_translate_edit_0", R.layout.dialog_translate_edit);
      sKeys.put("layout/fg_home_0", R.layout.fg_home);
      sKeys.put("layout/fg_mine_0", R.layout.fg_mine);
      sKeys.put("layout/fg_tool_0", R.layout.fg_tool);
      sKeys.put("layout/item_lanauge_selct_0", R.layout.item_lanauge_selct);
      sKeys.put("layout/item_price_0", R.layout.item_price);
      sKeys.put("layout/item_real_translate_his_0", R.layout.item_real_translate_his);
      sKeys.put("layout/item_speaker_0", R.layout.item_speaker);
      sKeys.put("layout/item_tool_0", R.layout.item_tool);
      sKeys.put("layout/item_translate_left_0", R.layout.item_translate_left);
      // The 24th entry, one per layout constant; a tag missing here makes getLayoutId return 0.
      sKeys.put("layout/item_translate_right_0", R.layout.item_translate_right);
    }
  }
}
