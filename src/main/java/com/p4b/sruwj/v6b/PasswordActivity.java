package com.p4b.sruwj.v6b;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * The secret space's number password, started for a result. With "isUnlock" false a new password
 * is typed twice and stored under "number_secret_panel"; with true the typed one must match it.
 * RESULT_OK on success; back leaves with RESULT_CANCELED.
 */
public class PasswordActivity extends BaseActivity {

    @BindView(R.id.etPassword)
    public EditText etPassword;
    @BindView(R.id.tvTip)
    public TextView tvTip;

    public boolean isUnlock;
    /**
     * The first entry while setting a password; null until it is typed and after a mismatch.
     */
    public String firstPassword;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isUnlock = getIntent().getBooleanExtra("isUnlock", false);
        tvTip.setText(isUnlock ? R.string.password_tip_unlock : R.string.password_tip_set);
    }

    @OnClick({R.id.ivPageBack, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPageBack:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tvConfirm:
                confirm();
                break;
            default:
                break;
        }
    }

    public final void confirm() {
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.password_tip_empty);
            return;
        }
        etPassword.setText("");
        if (isUnlock) {
            if (password.equals(SPUtils.getInstance().getString("number_secret_panel", ""))) {
                setResult(RESULT_OK);
                finish();
            } else {
                tvTip.setText(R.string.password_tip_wrong);
                ToastUtils.showShort(R.string.password_tip_wrong);
            }
            return;
        }
        if (firstPassword == null) {
            firstPassword = password;
            tvTip.setText(R.string.password_tip_again);
            return;
        }
        if (!firstPassword.equals(password)) {
            // Start over from the first entry.
            firstPassword = null;
            tvTip.setText(R.string.password_tip_mismatch);
            ToastUtils.showShort(R.string.password_tip_mismatch);
            return;
        }
        SPUtils.getInstance().put("number_secret_panel", password);
        setResult(RESULT_OK);
        finish();
    }
}
