/*
 * Reads the price once in initData and uses that one string both for the price label and for the
 * payment call, so what is shown and what is charged come from the same value. onClick dispatches
 * by view id, and buyVip hands the outcome to a callback that either finishes with a result or
 * stays open.
 */
package com.p4b.sruwj.v6b;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.p4b.sruwj.v6b.bean.VipEvent;
import com.p4b.sruwj.v6b.util.VipHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * The VIP offer. A paid purchase makes the user VIP, tells the screens through VipEvent and
 * returns RESULT_OK with "isVip" true to the caller; an unpaid one only says so.
 */
public class ProVipActivity extends BaseActivity {

    @BindView(R.id.tvPrice)
    public TextView tvPrice;

    /**
     * The price string from BFYConfig, passed unchanged to PayUtil.pay; null until initData runs.
     */
    public String money;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pro_vip;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The same default as MainActivity's order check.
        money = BFYConfig.getOtherParamsForKey("money", "2");
        tvPrice.setText(getString(R.string.pro_vip_price, money));
    }

    @OnClick({R.id.ivPageBack, R.id.tvBuyNow})
    public void onClick(View view) {
        // Only the two bound ids reach here; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.tvBuyNow:
                buyVip();
                break;
        }
    }

    public final void buyVip() {
        PayUtil.pay(this, BFYConfig.getStaticticalAppid(), BFYConfig.getStatisticalAppSecret(), vipPageKey,
                vaultVipTitle, money, new PayUtil.PayCallback() {
                    @Override
                    public void onSuccess() {
                        // Stored before the event is posted, so subscribers that read VipHelper on
                        // receipt see the new state; SecretSpaceActivity also reads it on resume
                        // and hides its offer.
                        VipHelper.setVip(true);
                        EventBus.getDefault().post(new VipEvent(true));
                        Intent data = new Intent();
                        data.putExtra("isVip", true);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onFailed(String message) {
                        // The failure message from PayUtil is not shown; the activity stays open
                        // so the user can try again.
                        ToastUtils.showShort(R.string.pro_vip_unpaid);
                    }
                });
    }
}
