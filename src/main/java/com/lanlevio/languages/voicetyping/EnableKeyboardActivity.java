/*
 * Shows a keyboard purchase screen. initData sets up the toolbar and the purchase helper, and
 * initView wires the button; a tap checks the network and then asks for confirmation in a dialog.
 * Confirming starts the purchase through the helper, which reports back through the
 * InAppPurchaseListener callbacks on this activity. On completion the purchase is stored in shared
 * preferences under "keyboard_purchased", and ActivityEnableKeyboard replaces this screen.
 */
package com.lanlevio.languages.voicetyping;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lanlevio.languages.helper.InAppPurchase1Class;
import com.lanlevio.languages.listener.InAppPurchaseListener;
import com.lanlevio.languages.sharedPreference.SharedPref;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

public class EnableKeyboardActivity extends BaseActivity implements InAppPurchaseListener {
    /**
     * Created only in initData and only when the toolbar is bound, so it can be null; the dialog's
     * buy handler checks for that.
     */
    private InAppPurchase1Class purchaseHelper;

    @BindView(R.id.mToolbar)
    Toolbar mToolBar;


    @BindView(R.id.adLayoutFB)
    FrameLayout mAdlayout;

    @BindView(R.id.lladLayout)
    LinearLayout adsLayout;


    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmer;


    @BindView(R.id.enableKeyboardBtn)
    TextView mPurchaseKeyBoardBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.kayboard_purchase_view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = EnableKeyboardActivity.this;
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            // The action bar title is cleared before the toolbar title is set on the next line;
            // the reverse order would let this call wipe that title. requireNonNull throws if no
            // action bar was installed.
            Objects.requireNonNull(getSupportActionBar()).setTitle(null);
            mToolBar.setTitle(getResources().getString(R.string.keyBoard));
            mToolBar.setNavigationIcon(R.drawable.back_btn);
            mToolBar.setNavigationOnClickListener(v -> navigateBack(v));

            // This activity is passed as the helper's second argument and is also registered as
            // its purchase listener.
            purchaseHelper=new InAppPurchase1Class(mContext,this,"com.voicekeyboard.voicetyping");
            purchaseHelper.setPurchaseListener(this);


        }
    }

    private void navigateBack(View v) {
        onBackPressed();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mPurchaseKeyBoardBtn.setOnClickListener(v -> onPurchaseButtonClick(v));


    }

    private void onPurchaseButtonClick(View v) {
        // Without a connection no dialog is shown, only a toast.
        if (Constants.isNetworkAvailable(mContext)) {
            showPurchaseDialog();
        } else {
            Constants.showToast(mContext, getString(R.string.no_internet_msg));
        }
    }

    public void showPurchaseDialog() {
        AlertDialog.Builder alertView = new AlertDialog.Builder(this);

        alertView.setTitle(R.string.purchase);

        alertView.setMessage(R.string.one_time_buy);
        alertView.setPositiveButton(getResources().getString(R.string.buy_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // purchaseHelper is null when the toolbar was not bound in initData, and then Buy
                // now does nothing.
                if (purchaseHelper != null) {
                    purchaseHelper.startPurchase();
                }

            }
        });

        alertView.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        alertView.show();
    }


    /**
     * A cancelled purchase leaves the screen as it is and shows no message.
     */
    @Override
    public void onPurchaseCancelled() {
    }

    @Override
    public void onPurchaseCompleted() {
        Constants.showToast(mContext, getResources().getString(R.string.purchased_successfully));
        // The flag is written before this activity finishes, so the purchase is recorded even
        // though the screen closes right after.
        SharedPref.getInstance(mContext).putBoolean("keyboard_purchased", true);
        launchActivity(ActivityEnableKeyboard.class);
        finish();
    }


}
