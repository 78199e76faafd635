/*
 * Opens BuyAct under Robolectric and drives its views: the price list, the WeChat or Alipay
 * choice, the buy and member buttons, and the dialog shown on back. Payment goes through
 * PayGateway.INSTANCE, whose channel each test replaces with a lambda that takes the activity, pay
 * type and price id and returns whether the payment went through. unpaid() puts back an
 * always-false channel after every test. TestHelp.signIn provides the signed-in user, and the
 * app.free_with_good and app.pure flags in the "tordatix" preferences pick which branch the back
 * dialog takes.
 */
package com.tordatix.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.base.utils.BasicUtil;
import com.tordatix.base.view.vm.CommonUserVM;
import com.tordatix.coin.databinding.ActBuyBinding;
import com.tordatix.coin.databinding.ItemPriceBinding;
import com.tordatix.coin.ui.act.BuyAct;
import com.tordatix.login.LoginAct;
import com.tordatix.pay.PayGateway;

import app.config.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying membership: prices, pay type, paying, the member page and the unlock offer on back.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    @After
    public void unpaid() {
        // Reset after every test so that a channel answering true cannot make a later test pay.
        PayGateway.INSTANCE.setChannel((activity, type, priceId) -> false);
    }

    private static BuyAct buy() {
        return (BuyAct) StartTest.launch(BuyAct.class, new Intent(TestHelp.app(), BuyAct.class));
    }

    private static ActBuyBinding binding(BuyAct buy) {
        ActBuyBinding binding = buy.binding;
        // Measuring and laying out the list makes it create row holders, so
        // findViewHolderForAdapterPosition can return rows 0 and 2.
        binding.priceList.measure(0, 0);
        binding.priceList.layout(0, 0, 1000, 1000);
        return binding;
    }

    @Test
    public void pricesShowFromFenAndPayingSignedInAnswersUnpaid() {
        TestHelp.signIn();
        BuyAct buy = buy();
        ActBuyBinding binding = binding(buy);
        RecyclerView prices = binding.priceList;
        assertEquals(3, prices.getAdapter().getItemCount());
        ItemPriceBinding first = androidx.databinding.DataBindingUtil.getBinding(prices.findViewHolderForAdapterPosition(0).itemView);
        // "原价 29.9" reads as original price 29.9, shown beside the 19.9 that the first row now
        // costs.
        assertEquals("原价 29.9", first.oldPriceText.getText().toString());
        int struckAndSmooth = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
        // Masking with the two flags checks that strike-through and anti-aliasing are both set,
        // whatever other flags the paint carries.
        assertEquals(struckAndSmooth, first.oldPriceText.getPaint().getFlags() & struckAndSmooth);
        assertEquals("19.9", first.previewText.getText().toString());
        assertEquals(View.VISIBLE, first.angleText.getVisibility());
        ItemPriceBinding third = androidx.databinding.DataBindingUtil.getBinding(prices.findViewHolderForAdapterPosition(2).itemView);
        // a badge of blanks is hidden
        assertEquals(View.GONE, third.angleText.getVisibility());

        // WeChat is the pay type checked on open; clicking the Alipay row moves the check there.
        assertTrue(binding.rbWechat.isChecked());
        binding.llAlipay.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(binding.rbAlipay.isChecked());
        assertFalse(binding.rbWechat.isChecked());

        // A one-element array lets the lambda record what the channel was asked.
        final String[] asked = new String[1];
        PayGateway.INSTANCE.setChannel((activity, type, priceId) -> {
            asked[0] = type + ":" + priceId;
            return false;
        });
        prices.findViewHolderForAdapterPosition(0).itemView.performClick();
        binding.tvBuy.performClick();
        // After the first price and Alipay are picked, the channel receives type and price id as
        // "alipay:1".
        assertEquals("alipay:1", asked[0]);
        // A false answer gives the "payment failed" toast, keeps the page open and leaves the user
        // without VIP.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(buy.isFinishing());
        assertFalse(BasicUtil.INSTANCE.isVIP());

        binding.tvMember.performClick();
        assertEquals(AppConfig.MEMBER_URL, shadowOf(TestHelp.app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void signedOutBuyingGoesToSignIn() {
        BuyAct buy = buy();
        binding(buy).tvBuy.performClick();
        // When signed out, buying starts LoginAct instead of asking the channel.
        assertEquals(LoginAct.class.getName(), shadowOf(TestHelp.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidPaymentRefreshesTheUserAndCloses() {
        TestHelp.signIn();
        // the test plays the billing service: the payment goes through
        PayGateway.INSTANCE.setChannel((activity, type, priceId) -> true);
        BuyAct buy = buy();
        binding(buy).tvBuy.performClick();
        ShadowLooper.idleMainLooper();
        // A true answer gives the "payment succeeded" toast, sets VIP in both BasicUtil and the
        // CommonUserVM live value, and finishes the page.
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(BasicUtil.INSTANCE.isVIP());
        assertTrue(CommonUserVM.INSTANCE.isVip().getValue());
        assertTrue(buy.isFinishing());
    }

    @Test
    public void backOffersAnUnlockThatNeedsItsServiceToSayYes() {
        BuyAct buy = buy();
        buy.onBackPressed();
        // Confirms the unlock offer; the expected toast reads "no ads for now, please try again
        // later".
        ShadowDialog.getLatestDialog().findViewById(com.tordatix.base.R.id.layoutConfirm).performClick();
        // the ad network has no fill: no reward, no free window
        assertEquals("暂无广告,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestHelp.app().getSharedPreferences("tordatix", 0).getLong("FREE_SIZE", 0));
        assertFalse(buy.isFinishing());

        // commit writes synchronously, so the activity built next already sees app.free_with_good.
        TestHelp.app().getSharedPreferences("tordatix", 0).edit().putBoolean("app.free_with_good", true).commit();
        ActivityController<BuyAct> controller = Robolectric.buildActivity(BuyAct.class).setup();
        controller.get().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.tordatix.base.R.id.layoutConfirm).performClick();
        // With that flag set, confirming opens the store page for this package instead of the ad
        // path.
        assertEquals("market://details?id=" + TestHelp.app().getPackageName(),
                shadowOf(TestHelp.app()).getNextStartedActivity().getDataString());
        // Pausing and resuming plays the return from the store, which is when the check that shows
        // "未检测到好评" runs.
        controller.pause().resume();
        // the store reports no review
        assertEquals("未检测到好评", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestHelp.app().getSharedPreferences("tordatix", 0).getLong("FREE_SIZE", 0));

        // With app.pure set, back finishes the page straight away, with no offer dialog.
        TestHelp.app().getSharedPreferences("tordatix", 0).edit().putBoolean("app.pure", true).commit();
        BuyAct pure = buy();
        pure.onBackPressed();
        assertTrue(pure.isFinishing());
    }
}
