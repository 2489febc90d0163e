/*
 * Minimal BaseWisdomSiteActivity whose only behaviour is supplying the activity_aaa layout; init,
 * toolbar setup and the after-relogin hook all do nothing.
 */
package com.alvivik.szwh.test;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;

import java.util.List;

public class TestActivity extends BaseWisdomSiteActivity {

    @Override
    public void init() {

    }

    @Override
    protected void afterReLoginAction(List<Integer> successMessageIds) {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_aaa;
    }
}
