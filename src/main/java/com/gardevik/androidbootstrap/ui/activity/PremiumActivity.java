/*
 * Shows a subscription paywall: on creation it connects a billing client, fills the weekly and
 * monthly price labels from the returned inventory, and wires buttons that start a purchase for
 * whichever item has loaded. The two SubscriptionItem fields are shared between the connect
 * callback, which sets them, and the click handlers, which skip the purchase while they are still
 * null. A successful purchase stores the premium and no-ads flags, updates the ads manager and
 * opens the start screen. A purchase error shows a dialog linking to Play subscription settings,
 * and back or close leaves for the drawer activity.
 */
package com.gardevik.androidbootstrap.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.databinding.ActivityPremiumBinding;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.iab.AppBillingClient;
import com.gardevik.androidbootstrap.utils.iab.ProductItem;
import com.gardevik.androidbootstrap.utils.iab.interfaces.ConnectResponse;
import com.gardevik.androidbootstrap.utils.iab.interfaces.PurchaseResponse;
import com.gardevik.androidbootstrap.utils.iab.subscription.SubscriptionItem;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;

import java.util.ArrayList;
import java.util.List;

public class PremiumActivity extends BaseActivity {
    private ActivityPremiumBinding binding;
    AppBillingClient appBillingClient;
    /**
     * Stays null until the connect callback finds product "item_1.99"; until then the monthly
     * button does nothing.
     */
    SubscriptionItem skuDetailOneMonth = null;
    /**
     * Set only when the inventory contains "item_1w"; both the free-trial text and the weekly
     * button depend on it.
     */
    SubscriptionItem skuDetailOneWeek = null;
    List<String> skuList ;
    AppPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium);
        skuList = new ArrayList<>();

        skuList.add("item_1.99");
        skuList.add("item_6m");
        skuList.add("item_1year");
        appBillingClient= new AppBillingClient();
        // The connect call starts here, but its labels are filled later by the callback, so the
        // buttons may be tapped before any item is loaded.
        getSubscriptionDetails();
        initVars();
        initImageSlider();
        setPrivacyText();
        setListeners();
    }

    private void initImageSlider() {

        ArrayList<SlideModel> slideModels = new ArrayList<>();
        slideModels.add(new SlideModel(R.drawable.ic_unlimited_call, ScaleTypes.CENTER_INSIDE));
        slideModels.add(new SlideModel(R.drawable.ic_unlimited_attendees, ScaleTypes.CENTER_INSIDE));
        slideModels.add(new SlideModel(R.drawable.ic_no_ads_new, ScaleTypes.CENTER_INSIDE));
        binding.imageSlider.setImageList(slideModels);

    }

    private void initVars() {
        appPreferences = BaseApplication.getApp().getAppPreference();
    }

    private void setListeners() {
        binding.tvPrivacy.setOnClickListener(view -> {
            openPrivacy();
        });
        binding.btnCloseSubscription.setOnClickListener(view -> {
            onBackPressed();
        });

        // The free-trial text and the weekly button start the same purchase of the weekly item.
        binding.tvFreeTry.setOnClickListener(view -> {
            if (skuDetailOneWeek != null) {
                appBillingClient.purchaseSkuItem(this, skuDetailOneWeek);
            }
        });

        binding.btnSubscribeWeekly.setOnClickListener(view -> {
            if (skuDetailOneWeek != null) {
                appBillingClient.purchaseSkuItem(this, skuDetailOneWeek);
            }
        });

        binding.btnSubscribeMonthly.setOnClickListener(view -> {
            if (skuDetailOneMonth != null) {
                appBillingClient.purchaseSkuItem(this, skuDetailOneMonth);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so the drawer activity becomes the remaining screen; the close button reuses
        // this path.
        startActivity(new Intent(this, MainWithDrawerActivity.class));
        finishAffinity();
    }

    private void setPrivacyText() {
        SpannableStringBuilder linksEntry = new SpannableStringBuilder();
        SpannableString first = new SpannableString("By subscribing you confirm that you accept our ");
        // The two-argument getColor that takes a Theme needs API 23 or later.
        int color = this.getResources().getColor(R.color.black, this.getApplication().getTheme());
        // 47 is the full length of the sentence above, so the black color covers every character
        // of it.
        first.setSpan(new ForegroundColorSpan(color), 0, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        linksEntry.append(first);
        SpannableString second = new SpannableString("Terms & Conditions.");
        // 19 is the length of "Terms & Conditions.", so the whole link text is underlined.
        second.setSpan(new UnderlineSpan(), 0, 19, 0);
        linksEntry.append(second);
        binding.tvPrivacy.setText(linksEntry, TextView.BufferType.SPANNABLE);

    }

    public void openPrivacy(){
        // startActivity throws when no installed app can handle ACTION_VIEW for the URL; the catch
        // turns that into a toast instead of a crash.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/PrivacyPolicy.htm"));
            startActivity(i);
        }catch (Exception e){
            Toast.makeText(this,"App is not Installed to open this link!",Toast.LENGTH_SHORT).show();
        }

    }

    private void getSubscriptionDetails(){
        appBillingClient.connect(this, "item_1.99", new ConnectResponse() {
            @Override
            public void ok(List<SubscriptionItem> inventory) {
                // Views are only updated on the main thread, so the inventory handling is posted
                // there whatever thread delivers the callback.
                runOnUiThread(() -> {
                    // Items are matched by product id; ids matching neither branch are ignored,
                    // and if an id repeats, the last matching item wins.
                    for (int i=0; i<inventory.size();i++){
                        if (inventory.get(i).getProductDetails().getProductId().equals("item_1w")) {
                            skuDetailOneWeek = inventory.get(i);
                            // The label joins the trial string, the formatted price of the first
                            // pricing phase and the week string with no separator, so any spacing
                            // must come from the string resources.
                            binding.tvFreeTry.setText(getString(R.string.enjoy_a_3_day_free_trial_then)+skuDetailOneWeek.getPricingPhase().getFormattedPrice().toString()+getString(R.string.week));
                        }else if(inventory.get(i).getProductDetails().getProductId().equals("item_1.99")){
                            skuDetailOneMonth = inventory.get(i);
                            binding.btnSubscribeMonthly.setText(getString(R.string.subscribe_monthly)+skuDetailOneMonth.getPricingPhase().getFormattedPrice().toString());
                        }
                    }


                });
            }

            // These connection outcomes do nothing, so the SKU fields stay null and the purchase
            // buttons remain inert.
            @Override
            public void billingUnavailable() {

            }

            @Override
            public void itemUnavailable() {

            }

            @Override
            public void developerError() {

            }

            @Override
            public void error() {

            }

            @Override
            public void disconnected() {

            }

            @Override
            public void featureNotSupported() {

            }

            @Override
            public void serviceDisconnected() {

            }

            @Override
            public void serviceUnavailable() {

            }
        }, new PurchaseResponse() {
            @Override
            public void ok(ProductItem purchases) {
                // Both preference flags are written before the in-memory AdsManager flag is set,
                // so the no-ads state is stored and also takes effect in the running process.
                BaseApplication.getApp().getAppPreference().put(AppPreferences.Key.IS_PREMIUM_USER, true);
                BaseApplication.getApp().getAppPreference().put(AppPreferences.Key.IS_NO_ADS_ENABLED, true);
                AdsManager.getInstance().isEnabledNoAds = true;
                Intent intent = new Intent(PremiumActivity.this, StartScreenActivity.class);
                // With CLEAR_TOP, if a start screen already exists in the task, the activities
                // above it are cleared; this activity is not finished explicitly here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void error(String errorMsg) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PremiumActivity.this);
                builder.setMessage("There is a problem with your subscription. Click CONTINUE to go to the Google Play subscription settings to fix your payment method.");
                builder.setTitle("Alert !");
                // Not cancelable, so the dialog closes only through its Continue or Cancel button.
                builder.setCancelable(false);
                builder.setPositiveButton(
                        "Continue",
                        (dialog, which) -> {
                            // Opens the Play subscriptions page, then closes the dialog.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
                            startActivity(intent);
                            dialog.cancel();
                        });

                builder.setNegativeButton(
                        "Cancel",
                        (dialog, which) -> dialog.cancel());

                builder.show();

            }

            // Already-owned and user-cancelled results leave the screen unchanged, with no message
            // shown.
            @Override
            public void isAlreadyOwned() {

            }

            @Override
            public void userCancelled() {

            }


        });
    }
}
