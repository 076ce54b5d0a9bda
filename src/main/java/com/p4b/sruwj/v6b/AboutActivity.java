package com.p4b.sruwj.v6b;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * The app's version, the terms, the privacy policy and the contact page. The privacy row carries
 * the red mark until the current policy has been opened.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvVersion)
    public TextView tvVersion;
    @BindView(R.id.viewTag)
    public View viewTag;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvVersion.setText(getString(R.string.about_version, AppUtils.getAppVersionName()));
    }

    @Override
    public void onResume() {
        super.onResume();
        privacyPolicyShowState(viewTag);
    }

    @OnClick({R.id.ivPageBack, R.id.flTerms, R.id.flPrivacy, R.id.flCallUs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.flTerms:
                openWebPage(1);
                break;
            case R.id.flPrivacy:
                // Marks the current policy as seen, so privacyPolicyShowState hides the red marks.
                SPUtils.getInstance().put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
                openWebPage(2);
                break;
            case R.id.flCallUs:
                startActivity(new Intent(this, CallUsActivity.class));
                break;
        }
    }

    /**
     * pageValue 1 is the terms of use, 2 the privacy policy.
     */
    public final void openWebPage(int pageValue) {
        Intent intent = new Intent(this, NetWebActivity.class);
        intent.putExtra("pageValue", pageValue);
        startActivity(intent);
    }
}
