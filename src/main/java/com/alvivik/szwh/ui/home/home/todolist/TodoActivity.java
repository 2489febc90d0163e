package com.alvivik.szwh.ui.home.home.todolist;

import android.os.Bundle;
import android.view.View;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodoActivity extends TodoBaseActivity {
    @Override
    public void init() {
        // The base init builds the pager first, so the labels are set once the tabs exist.
        super.init();
        viewPager.setScrollable(true);
        textFragmentOne.setText("待我处理");
        textFragmentTwo.setText("我发起的");
        textFragmentThree.setText("我参与的");
    }

    @Override
    protected void addFragment() {
        fragmentTitles = new String[]{"待我处理", "我发起的", "我参与的"};
        for (int i = 0; i < titles.length; i++) {
            TodoBaseLazyFragment todoLazyFragment = new TodoListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(Constants.FRAGMENT_NAME, fragmentTitles[i]);
            todoLazyFragment.setArguments(bundle);
            fragmentList.add(todoLazyFragment);
        }
    }

    /**
     * Runs on the main thread because it changes a view; events with any other id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPost(MsgBean msgBean) {

        if (msgBean == null) {
            return;
        }
        if (msgBean.getMsgId() == R.id.event_set_todo_num) {
            String todoNum = msgBean.getContent();
            // "0" and "0.0" hide the badge. Any other count is shown without its decimal part; for
            // example "12.0" is shown as "12".
            if (!todoNum.equals("0") && !todoNum.equals("0.0")) {
                tvOneNum.setVisibility(View.VISIBLE);
                if (todoNum.contains(".")) {
                    tvOneNum.setText(todoNum.substring(0,todoNum.indexOf(".")));
                } else {
                    tvOneNum.setText(todoNum);
                }
            } else {
                tvOneNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("待办事项").setShowToolbar(true).
                setShowBackEnable(true).build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> methodNameList) {

    }
}
