package com.p4b.sruwj.v6b.only_watch;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.p4b.sruwj.v6b.BaseActivity;
import com.p4b.sruwj.v6b.R;
import com.p4b.sruwj.v6b.SplashActivity;
import com.p4b.sruwj.v6b.fragment.KnowledgeFragment;

/**
 * Browse-only mode: the knowledge articles and nothing personal. Leaving goes back to the splash,
 * which, with onlyWatchMode still set, asks for the agreement again.
 */
public class OnlyWatchActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_only_watch;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, new KnowledgeFragment()).commitAllowingStateLoss();
        }
    }

    /**
     * The fragment sizes its own status-bar spacer, as on the main screen.
     */
    @Override
    public boolean isImmersiveEnabled() {
        return false;
    }

    @OnClick(R.id.tvExitOnlyWatch)
    public void onClick() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
